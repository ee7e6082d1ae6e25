/*
 * Round-trips a ViewSavedState subclass through a Parcel under Robolectric. It checks that the
 * super state, the subclass's own field and nested states survive, that EMPTY_STATE stands for no
 * super state, and that null is rejected.
 */
package app.state;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewSavedStateTest {

	/** A view's saved state as a subclass writes it: its super state and one value of its own. */
	public static class CountState extends ViewSavedState {
		final int count;

		CountState(Parcelable superState, int count) {
			super(superState);
			this.count = count;
		}

		/**
		 * Reads the base part first and the count after it, mirroring writeToParcel; reversing
		 * either order would misread the parcel.
		 */
		CountState(Parcel in, ClassLoader loader) {
			super(in, loader);
			count = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(count);
		}

		/**
		 * A ClassLoaderCreator lets readParcelable pass its loader down to the base constructor;
		 * the one-argument form passes null instead.
		 */
		public static final Parcelable.ClassLoaderCreator<CountState> CREATOR = new Parcelable.ClassLoaderCreator<CountState>() {
			public CountState createFromParcel(Parcel in, ClassLoader loader) { return new CountState(in, loader); }
			public CountState createFromParcel(Parcel in) { return new CountState(in, null); }
			public CountState[] newArray(int size) { return new CountState[size]; }
		};
	}

	static <T extends Parcelable> T roundTrip(Parcelable state) {
		Parcel p = Parcel.obtain();
		p.writeParcelable(state, 0);
		// Writing leaves the position at the end, so it must be rewound to 0 before reading; the
		// test's class loader lets the parcel find CountState by its name.
		p.setDataPosition(0);
		T read = p.readParcelable(ViewSavedStateTest.class.getClassLoader());
		p.recycle();
		return read;
	}

	@Test
	public void superStateWrittenAndReadBack() {
		Bundle inner = new Bundle();
		inner.putString("text", "abc");
		CountState read = roundTrip(new CountState(inner, 3));
		assertEquals(3, read.count);
		assertEquals("abc", ((Bundle) read.superState).getString("text"));
		// nested: a saved state whose super state is another one
		CountState outer = roundTrip(new CountState(new CountState(inner, 1), 2));
		// The inner state comes back as a CountState with its own count of 1, so a nested super
		// state is rebuilt as its own type.
		assertEquals(1, ((CountState) outer.superState).count);
	}

	@Test
	public void emptyStateStandsForNone() {
		CountState none = new CountState(ViewSavedState.EMPTY_STATE, 5);
		// A super state given as EMPTY_STATE is stored as null, yet after a round trip the field
		// holds EMPTY_STATE itself. EMPTY_STATE on its own also reads back as the same instance.
		assertNull(none.superState);
		CountState read = roundTrip(none);
		assertSame(ViewSavedState.EMPTY_STATE, read.superState);
		assertEquals(5, read.count);
		assertSame(ViewSavedState.EMPTY_STATE, roundTrip(ViewSavedState.EMPTY_STATE));
		assertThrows(IllegalArgumentException.class, new ThrowingRunnable() {
			@Override
			public void run() {
				new CountState(null, 0);
			}
		});
	}
}
