package app.rx.fallback;

import actions.CompletionAction;

import checks.NullChecks;

import common.AnnouncementBinding;

import disposables.Releasable;

import disposal.EmptyReleasable;
import disposal.ReferenceDisposal;

import errors.FatalErrors;

import failures.CombinedException;

import functions.ThrowingFunction;

import hooks.ErrorHooks;

import java.util.concurrent.atomic.AtomicReference;

import reactive.CompletionObserver;
import reactive.MaybeResultObserver;
import reactive.MaybeResultSource;

// kind 0 serves a completion observer, kind 1 a maybe observer that resumes with another source
public final class FallbackMaybeObserver extends AtomicReference implements CompletionObserver, Releasable, MaybeResultObserver {
    public final int kind;
    public final Object downstream;
    public final ThrowingFunction resumeFunction;
    /**
     * Stops kind 0 from falling back twice: once set, later errors go straight downstream.
     */
    public boolean resumed;

    public FallbackMaybeObserver(CompletionObserver observer, CompletionAction fn) {
        super();
        this.kind = 0;
        this.downstream = observer;
        this.resumeFunction = fn;
    }

    /**
     * Kind 1 starts with resumed set, so the check in onError sends every error to resumeFunction.
     */
    public FallbackMaybeObserver(MaybeResultObserver observer, ThrowingFunction fn) {
        super();
        this.kind = 1;
        this.downstream = observer;
        this.resumeFunction = fn;
        this.resumed = true;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 0:
                ReferenceDisposal.dispose(this);
                return;
            default:
                ReferenceDisposal.dispose(this);
        }
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 0:
                ((CompletionObserver) this.downstream).onComplete();
                return;
            default:
                ((MaybeResultObserver) this.downstream).onComplete();
        }
    }

    @Override
    public void onSubscribe(Releasable d) {
        // Kind 0 swaps the held releasable and never calls downstream onSubscribe; kind 1
        // announces itself downstream only when setOnce accepts d.
        switch (kind) {
            case 0:
                ReferenceDisposal.replace(this, d);
                return;
            default:
                if (ReferenceDisposal.setOnce(this, d)) {
                    ((MaybeResultObserver) this.downstream).onSubscribe(this);
                }
        }
    }

    @Override
    public void onSuccess(Object value) {
        // Assumes kind 1, whose downstream is a MaybeResultObserver.
        MaybeResultObserver observer = (MaybeResultObserver) this.downstream;
        observer.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        switch (kind) {
            case 0:
                CompletionObserver observer = (CompletionObserver) this.downstream;
                if (this.resumed) {
                    observer.onError(e);
                    return;
                }
                // Set before resuming so a later error is forwarded rather than resumed again.
                this.resumed = true;
                // getClass() throws NullPointerException when the action is null; that is combined
                // with e and sent downstream.
                try {
                    ((CompletionAction) this.resumeFunction).getClass();
                } catch (Throwable ex3) {
                    FatalErrors.throwIfFatal(ex3);
                    observer.onError(new CombinedException(e, ex3));
                    return;
                }
                try {
                    // Resumes by taking an empty releasable and completing downstream.
                    onSubscribe(EmptyReleasable.INSTANCE);
                    onComplete();
                    return;
                } catch (NullPointerException ex) {
                    throw ex;
                } catch (Throwable ex2) {
                    FatalErrors.throwIfFatal(ex2);
                    ErrorHooks.report(ex2);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(ex2);
                    throw npe;
                }
            default:
                MaybeResultObserver resultObserver = (MaybeResultObserver) this.downstream;
                if (!this.resumed && !(e instanceof Exception)) {
                    resultObserver.onError(e);
                    return;
                }
                MaybeResultSource source;
                try {
                    Object apply = this.resumeFunction.apply(e);
                    // A null source is rejected here and reported together with e.
                    NullChecks.requireNonNull(apply, "The resumeFunction returned a null MaybeSource");
                    source = (MaybeResultSource) apply;
                } catch (Throwable ex4) {
                    FatalErrors.throwIfFatal(ex4);
                    resultObserver.onError(new CombinedException(e, ex4));
                    return;
                }
                // Empties the held reference before the fallback source is subscribed.
                ReferenceDisposal.replace(this, null);
                source.subscribe(new AnnouncementBinding(28, resultObserver, this));
        }
    }
}
