// Stand-in for Material's SnackbarManager record: a snackbar's callback, held weakly, and its duration.
package common;

import java.lang.ref.WeakReference;

public class SnackbarEntry {
    public final WeakReference<ManagerCallback> callback;
    public int duration;

    public SnackbarEntry(int duration, ManagerCallback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
