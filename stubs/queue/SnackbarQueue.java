// Stand-in for Material's SnackbarManager: one snackbar shows at a time, one waits next, timed ones time out.
package queue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.material.snackbar.Snackbar;

import common.ManagerCallback;
import common.SnackbarEntry;

public class SnackbarQueue {
    private static SnackbarQueue instance;

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            timeout((SnackbarEntry) message.obj);
            return true;
        }
    });
    public SnackbarEntry current;
    public SnackbarEntry next;

    public static synchronized SnackbarQueue getInstance() {
        if (instance == null) {
            instance = new SnackbarQueue();
        }
        return instance;
    }

    public boolean isCurrent(ManagerCallback callback) {
        return current != null && current.callback.get() == callback;
    }

    public void scheduleTimeout(SnackbarEntry entry) {
        if (entry.duration == Snackbar.LENGTH_INDEFINITE) {
            return;
        }
        int millis = entry.duration > 0 ? entry.duration : entry.duration == Snackbar.LENGTH_SHORT ? 1500 : 2750;
        handler.removeCallbacksAndMessages(entry);
        handler.sendMessageDelayed(Message.obtain(handler, 0, entry), millis);
    }

    /** Asks the entry's snackbar to go; false when it is already gone. */
    public boolean cancel(SnackbarEntry entry, int event) {
        ManagerCallback callback = entry.callback.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(entry);
        callback.dismiss(event);
        return true;
    }

    public void showNext() {
        if (next == null) {
            return;
        }
        current = next;
        next = null;
        ManagerCallback callback = current.callback.get();
        if (callback == null) {
            current = null;
        } else {
            callback.show();
        }
    }

    public void dismiss(ManagerCallback callback, int event) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                cancel(current, event);
            }
        }
    }

    public void onShown(ManagerCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(current);
            }
        }
    }

    public void onDismissed(ManagerCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                current = null;
                showNext();
            }
        }
    }

    private void timeout(SnackbarEntry entry) {
        synchronized (lock) {
            if (current == entry || next == entry) {
                cancel(entry, Snackbar.Callback.DISMISS_EVENT_TIMEOUT);
            }
        }
    }
}
