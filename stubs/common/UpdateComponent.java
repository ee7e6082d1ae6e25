// Stand-in for Play Core's update component: built on the app context, it provides the update manager.
package common;

import provider.ManagerProvider;

import update.ContextModule;

public class UpdateComponent {
    public final ManagerProvider provider;

    public UpdateComponent(ContextModule contextHolder) {
        provider = new ManagerProvider(contextHolder);
    }
}
