// Stand-in for Firebase Storage's queued runnable: kind 24 runs a storage task on the executor it was queued on.
package work;

import com.google.firebase.storage.StorageTask;

public final class QueuedTask implements Runnable {
    public final StorageTask task;

    public QueuedTask(StorageTask task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.runTask();
    }
}
