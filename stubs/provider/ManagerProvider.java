// Stand-in for Play Core's update manager provider: makes the manager once, on the held context.
package provider;

import com.google.android.play.core.appupdate.AppUpdateManager;

import update.ContextModule;

public class ManagerProvider {
    private final ContextModule contextHolder;
    private AppUpdateManager manager;

    public ManagerProvider(ContextModule contextHolder) {
        this.contextHolder = contextHolder;
    }

    public synchronized AppUpdateManager get() {
        if (manager == null) {
            manager = new AppUpdateManager(contextHolder.context);
        }
        return manager;
    }
}
