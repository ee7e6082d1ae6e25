// Stand-in for Firebase Storage's StorageTask: a queued job whose outcome completes a task (listeners run on the main thread).
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public abstract class StorageTask {
    public static final int NOT_STARTED = 1, QUEUED = 2, IN_PROGRESS = 4, FAILURE = 64, SUCCESS = 128;
    private final TaskCompletionSource<StorageTask> source = new TaskCompletionSource<>();
    private int state = NOT_STARTED;
    /** Completion listeners. */
    public final Listeners completeListener = new Listeners();

    public final class Listeners {
        /** Adds a listener called on the main thread with the finished task; Deposit passes no executor or activity. */
        public void addListener(Executor executor, Activity activity, OnCompleteListener listener) {
            source.getTask().addOnCompleteListener(listener);
        }
    }

    /** Moves the task forward to newState; a task never goes back. */
    public synchronized boolean tryChangeState(int newState) {
        if (newState <= state) {
            return false;
        }
        state = newState;
        return true;
    }

    /** The task's work; runs on the thread that runs the task. */
    protected abstract void work() throws Exception;

    public void runTask() {
        if (!tryChangeState(IN_PROGRESS)) {
            return;
        }
        Exception error = null;
        try {
            work();
        } catch (Exception e) {
            error = e;
        }
        tryChangeState(error == null ? SUCCESS : FAILURE);
        if (error == null) {
            source.setResult(this);
        } else {
            source.setException(error);
        }
    }
}
