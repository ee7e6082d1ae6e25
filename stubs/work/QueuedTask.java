// Stand-in for Firebase Storage's queued runnable: kind 24 runs a storage task on the executor it was queued on.
package work;

import com.google.firebase.storage.j_2;

public final class QueuedTask implements Runnable {
    public final j_2 task;

    public QueuedTask(j_2 task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.runTask();
    }
}
