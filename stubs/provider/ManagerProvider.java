// Stand-in for Play Core's update manager provider: makes the manager once, on the held context.
package provider;


import app.update.UpdateManager;
import update.ContextModule;

public class ManagerProvider {
    private final ContextModule contextHolder;
    private UpdateManager manager;

    public ManagerProvider(ContextModule contextHolder) {
        this.contextHolder = contextHolder;
    }

    public synchronized UpdateManager get() {
        if (manager == null) {
            manager = new UpdateManager(contextHolder.context);
        }
        return manager;
    }
}
