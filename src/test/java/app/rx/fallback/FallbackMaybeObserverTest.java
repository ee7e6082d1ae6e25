/*
 * Drives FallbackMaybeObserver through TestObserver to check three things: errors switch to the
 * source the resume function returns, success passes straight through, and a null or throwing
 * function ends in CompositeException. The third test uses the Completable form, where the
 * function's result replaces the first error and later errors pass on.
 */
package app.rx.fallback;

import static org.junit.Assert.*;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Function;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.MaybeSubject;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class FallbackMaybeObserverTest {

	/** A resume function that answers the same value for every error. */
	static final class Answer implements Function<Throwable, Object> {
		final Object value;

		Answer(Object value) {
			this.value = value;
		}

		@Override
		public Object apply(Throwable e) {
			return value;
		}
	}

	/**
	 * Subscribes source through a FallbackMaybeObserver that forwards to a fresh TestObserver, and
	 * returns that observer for assertions. The cast picks the MaybeObserver constructor over the
	 * CompletableObserver one used in the last test.
	 */
	static TestObserver<Object> resume(Maybe<Object> source, Function<Throwable, Object> fn) {
		TestObserver<Object> to = new TestObserver<>();
		source.subscribe(new FallbackMaybeObserver((MaybeObserver) to, fn));
		return to;
	}

	@Test
	public void errorResumesWithFallbackSource() {
		// A success emits 1, not the fallback's 2, so the function only matters on error.
		resume(Maybe.just(1), new Answer(Maybe.just(2))).assertResult(1);
		IOException boom = new IOException("boom");
		// The function receives the original error itself, since it returns a fallback only when
		// handed boom.
		resume(Maybe.error(boom), new Function<Throwable, Object>() {
			@Override
			public Object apply(Throwable e) {
				return e == boom ? Maybe.just(2) : null;
			}
		}).assertResult(2);
		resume(Maybe.error(boom), new Answer(Maybe.empty())).assertResult();
		IOException other = new IOException("other");
		// A failing fallback's error reaches downstream in place of boom.
		resume(Maybe.error(boom), new Answer(Maybe.error(other))).assertError(other);
		// disposing downstream reaches the fallback source's subscription
		MaybeSubject<Object> fallback = MaybeSubject.create();
		TestObserver<Object> to = resume(Maybe.error(boom), new Answer(fallback));
		assertTrue(fallback.hasObservers());
		to.dispose();
		assertFalse(fallback.hasObservers());
	}

	@Test
	public void nullOrThrowingFunctionEndsInCompositeException() {
		IOException boom = new IOException("boom");
		IllegalStateException bad = new IllegalStateException("bad");
		// Answer(null) hands back null as the fallback, and the composite then lists boom first.
		TestObserver<Object> to = resume(Maybe.error(boom), new Answer(null));
		to.assertError(CompositeException.class);
		assertSame(boom, ((CompositeException) to.errors().get(0)).getExceptions().get(0));
		to = resume(Maybe.error(boom), new Function<Throwable, Object>() {
			@Override
			public Object apply(Throwable e) {
				throw bad;
			}
		});
		// A throwing function yields a composite of exactly the source error and then the thrown
		// one, in that order.
		assertEquals(Arrays.asList(boom, bad), ((CompositeException) to.errors().get(0)).getExceptions());
	}

	@Test
	public void kindZeroCompletesOnFirstErrorAndPassesSecondOn() {
		TestObserver<Object> to = new TestObserver<>();
		FallbackMaybeObserver o = new FallbackMaybeObserver((CompletableObserver) to, new Answer(Completable.complete()));
		// The test hands o to the observer's onSubscribe itself before feeding o any events.
		to.onSubscribe(o);
		Completable.error(new IOException()).subscribe(o);
		// The first error is resolved by the function's completed Completable, so downstream sees
		// a plain completion.
		to.assertResult();
		IOException second = new IOException("second");
		// A second onError on the same observer is forwarded as an error rather than resumed
		// again.
		o.onError(second);
		to.assertError(second);
		// no function: the error comes with the failure of the missing one
		TestObserver<Object> none = new TestObserver<>();
		o = new FallbackMaybeObserver((CompletableObserver) none, null);
		none.onSubscribe(o);
		Completable.error(second).subscribe(o);
		none.assertError(CompositeException.class).assertNotComplete();
	}
}
