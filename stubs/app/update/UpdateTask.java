// Stand-in for Play Core's update service calls: kind 1 completes an update, kind 2 runs a call for the connector.
package app.update;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;

public final class UpdateTask implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final TaskCompletionSource failureSource;
    public final Object extra;
    public final int kind;

    public UpdateTask(Object owner, TaskCompletionSource source, TaskCompletionSource failureSource, Object extra, int kind) {
        this.owner = owner;
        this.source = source;
        this.failureSource = failureSource;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // owner is the service, extra the package name.
                if (((UpdateService) owner).completeUpdate((String) extra)) {
                    source.setResult(null);
                } else {
                    // -7: no downloaded update to install.
                    source.setException(new InstallException(-7));
                }
                break;
            default:
                // owner is the connector, extra the call to run; a failure fails the second source.
                try {
                    ((UpdateTask) extra).run();
                } catch (RuntimeException e) {
                    failureSource.setException(e);
                }
                break;
        }
    }
}
