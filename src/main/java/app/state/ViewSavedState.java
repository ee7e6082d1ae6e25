/*
 * Parcelable base for saved view state that keeps the parent view's state alongside its own.
 * EMPTY_STATE stands for "no parent state": the Parcelable constructor maps it to a null field,
 * writeToParcel writes the field, and the Parcel constructor maps a null read back to EMPTY_STATE.
 * CREATOR is a StateCreator of kind 7.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import creators.StateCreator;

public abstract class ViewSavedState implements Parcelable {
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public static final Parcelable.Creator<ViewSavedState> CREATOR = new StateCreator(7);
    public final Parcelable superState;

    public ViewSavedState() {
        this.superState = null;
    }

    public final int describeContents() {
        return 0;
    }

    public ViewSavedState(Parcelable superState) {
        // A null parent state is rejected; callers with none pass EMPTY_STATE instead.
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState == EMPTY_STATE ? null : superState;
    }

    public ViewSavedState(Parcel in, ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        // A null read becomes EMPTY_STATE, so a state restored from a parcel never holds null.
        this.superState = superState == null ? EMPTY_STATE : superState;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
    }
}
