// Stand-in for AndroidX AbsSavedState's creator: a parcel holding no super state reads back as EMPTY_STATE.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.ViewSavedState;

public final class StateCreator implements Parcelable.ClassLoaderCreator<ViewSavedState> {
    // kind 7 is the view saved state, the only kind the app uses.
    public StateCreator(int kind) {
    }

    @Override
    public ViewSavedState createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public ViewSavedState createFromParcel(Parcel in, ClassLoader loader) {
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return ViewSavedState.EMPTY_STATE;
    }

    @Override
    public ViewSavedState[] newArray(int size) {
        return new ViewSavedState[size];
    }
}
