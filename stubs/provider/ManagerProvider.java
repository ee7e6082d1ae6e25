// Stand-in for Play Core's update manager provider: makes the manager once, on the held context.
package provider;

import com.bumptech.glide.manager.m_2;

import app.update.UpdateManager;

public class ManagerProvider {
    private final m_2 contextHolder;
    private UpdateManager manager;

    public ManagerProvider(m_2 contextHolder) {
        this.contextHolder = contextHolder;
    }

    public synchronized UpdateManager get() {
        if (manager == null) {
            manager = new UpdateManager(contextHolder.a);
        }
        return manager;
    }
}
