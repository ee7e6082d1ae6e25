// Stand-in for Firebase Cloud Messaging's background runnable: kind 12 answers the install's token through a task.
package background;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class BackgroundTask implements Runnable {
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource<String> source;

    public BackgroundTask(int kind, FirebaseMessaging messaging, TaskCompletionSource<String> source) {
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        source.setResult(messaging.token());
    }
}
