/*
 * Observer placed between an upstream and a downstream that replaces an error with a fallback
 * outcome. The AtomicReference holds the upstream Disposable; dispose and isDisposed act on it
 * through DisposableHelper. Kind 0 wraps a CompletableObserver: its first error turns into
 * onComplete and a later error passes through. Kind 1 wraps a MaybeObserver: each error goes to
 * resumeFunction, and the MaybeSource it returns is subscribed with an AnnouncementBinding built
 * from the downstream and this observer.
 */
package app.rx.fallback;

import io.reactivex.functions.Function;

import io.reactivex.internal.functions.ObjectHelper;

import app.binding.AnnouncementBinding;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

// kind 0 serves a completion observer, kind 1 a maybe observer that resumes with another source
public final class FallbackMaybeObserver extends AtomicReference implements CompletableObserver, Disposable, MaybeObserver {
    public final int kind;
    public final Object downstream;
    public final Function resumeFunction;
    /**
     * Kind 0 starts false and flips on the first error; kind 1 sets it true in its constructor and
     * nothing resets it.
     */
    public boolean resumed;

    public FallbackMaybeObserver(CompletableObserver observer, Function fn) {
        super();
        this.kind = 0;
        this.downstream = observer;
        this.resumeFunction = fn;
    }

    public FallbackMaybeObserver(MaybeObserver observer, Function fn) {
        super();
        this.kind = 1;
        this.downstream = observer;
        this.resumeFunction = fn;
        // Because resumed starts true, the direct-error branch of onError never runs for kind 1,
        // so every error goes through resumeFunction.
        this.resumed = true;
    }

    @Override
    public void dispose() {
        // Both kinds dispose the same held reference.
        switch (kind) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
        }
    }

    @Override
    public boolean isDisposed() {
        // True only when the slot holds the DISPOSED marker; an empty slot counts as not disposed.
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 0:
                ((CompletableObserver) this.downstream).onComplete();
                return;
            default:
                ((MaybeObserver) this.downstream).onComplete();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kind 0 swaps the held disposable and never calls downstream onSubscribe; kind 1
        // announces itself downstream only when setOnce accepts d.
        switch (kind) {
            case 0:
                // replace swaps in d without disposing the previous value.
                DisposableHelper.replace(this, d);
                return;
            default:
                // setOnce rejects a second subscription by disposing d and reporting the
                // violation, so downstream sees onSubscribe at most once.
                if (DisposableHelper.setOnce(this, d)) {
                    ((MaybeObserver) this.downstream).onSubscribe(this);
                }
        }
    }

    @Override
    public void onSuccess(Object value) {
        // Assumes kind 1, whose downstream is a MaybeObserver.
        MaybeObserver observer = (MaybeObserver) this.downstream;
        observer.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        switch (kind) {
            case 0:
                CompletableObserver observer = (CompletableObserver) this.downstream;
                // A second error after a resume goes straight to the downstream.
                if (this.resumed) {
                    observer.onError(e);
                    return;
                }
                // Set before the resume steps, so an error raised while resuming is forwarded
                // instead of resumed again.
                this.resumed = true;
                // getClass only throws when resumeFunction is null; that failure reaches the
                // downstream as a CompositeException with the original error. The function itself
                // is never applied in kind 0.
                try {
                    ((Function) this.resumeFunction).getClass();
                } catch (Throwable ex3) {
                    Exceptions.throwIfFatal(ex3);
                    observer.onError(new CompositeException(e, ex3));
                    return;
                }
                // Example: an upstream IOException makes the downstream see onComplete and no
                // onError.
                try {
                    // Resumes by taking an empty disposable and completing downstream.
                    onSubscribe(EmptyDisposable.INSTANCE);
                    onComplete();
                    return;
                } catch (NullPointerException ex) {
                    // NullPointerException passes through unchanged; any other failure is reported
                    // to RxJavaPlugins, then rethrown wrapped in a NullPointerException carrying
                    // it as the cause.
                    throw ex;
                } catch (Throwable ex2) {
                    Exceptions.throwIfFatal(ex2);
                    RxJavaPlugins.onError(ex2);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(ex2);
                    throw npe;
                }
            default:
                MaybeObserver resultObserver = (MaybeObserver) this.downstream;
                if (!this.resumed && !(e instanceof Exception)) {
                    resultObserver.onError(e);
                    return;
                }
                MaybeSource source;
                try {
                    // The function maps the error to a fallback source; a null result becomes a
                    // NullPointerException and reaches the downstream as a CompositeException
                    // together with the original error.
                    Object apply = this.resumeFunction.apply(e);
                    ObjectHelper.requireNonNull(apply, "The resumeFunction returned a null MaybeSource");
                    source = (MaybeSource) apply;
                } catch (Throwable ex4) {
                    Exceptions.throwIfFatal(ex4);
                    resultObserver.onError(new CompositeException(e, ex4));
                    return;
                }
                // Clearing the slot with null, not DISPOSED, keeps isDisposed false while the
                // fallback subscription starts.
                DisposableHelper.replace(this, null);
                source.subscribe(new AnnouncementBinding(28, resultObserver, this));
        }
    }
}
