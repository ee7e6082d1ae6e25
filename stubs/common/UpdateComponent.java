// Stand-in for Play Core's update component: built on the app context, it provides the update manager.
package common;

import com.bumptech.glide.manager.m_2;

import provider.ManagerProvider;

public class UpdateComponent {
    public final ManagerProvider provider;

    public UpdateComponent(m_2 contextHolder) {
        provider = new ManagerProvider(contextHolder);
    }
}
