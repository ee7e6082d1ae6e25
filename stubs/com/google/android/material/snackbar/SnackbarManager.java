// Stand-in for Material's SnackbarManager: one snackbar shows at a time, one waits next, timed ones time out.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {
    /** How the manager shows and dismisses one snackbar. */
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    /** A snackbar's callback, held weakly, and its duration. */
    public static class SnackbarRecord {
        public final WeakReference<Callback> callback;
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.duration = duration;
            this.callback = new WeakReference<>(callback);
        }
    }

    private static SnackbarManager instance;

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            timeout((SnackbarRecord) message.obj);
            return true;
        }
    });
    public SnackbarRecord current;
    public SnackbarRecord next;

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public boolean isCurrent(Callback callback) {
        return current != null && current.callback.get() == callback;
    }

    public void scheduleTimeout(SnackbarRecord entry) {
        if (entry.duration == Snackbar.LENGTH_INDEFINITE) {
            return;
        }
        int millis = entry.duration > 0 ? entry.duration : entry.duration == Snackbar.LENGTH_SHORT ? 1500 : 2750;
        handler.removeCallbacksAndMessages(entry);
        handler.sendMessageDelayed(Message.obtain(handler, 0, entry), millis);
    }

    /** Asks the entry's snackbar to go; false when it is already gone. */
    public boolean cancel(SnackbarRecord entry, int event) {
        Callback callback = entry.callback.get();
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
        Callback callback = current.callback.get();
        if (callback == null) {
            current = null;
        } else {
            callback.show();
        }
    }

    public void dismiss(Callback callback, int event) {
        synchronized (lock) {
            // Only the showing bar is cancelled here; Material's dismiss also cancels the queued
            // next one.
            if (isCurrent(callback)) {
                cancel(current, event);
            }
        }
    }

    public void onShown(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(current);
            }
        }
    }

    public void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                current = null;
                showNext();
            }
        }
    }

    private void timeout(SnackbarRecord entry) {
        synchronized (lock) {
            if (current == entry || next == entry) {
                cancel(entry, Snackbar.Callback.DISMISS_EVENT_TIMEOUT);
            }
        }
    }
}
