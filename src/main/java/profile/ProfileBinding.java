/*
 * Groups the profile screen's root LinearLayout with eight child views held as untyped Objects,
 * set once in the constructor.
 */
package profile;

import android.widget.LinearLayout;

/**
 * Views of the profile screen.
 */
public final class ProfileBinding {
    public final LinearLayout root;
    public final Object eopLayout, bpLayout, buLayout, nameLayout, toolbar, logoutButton, versionText, wnoLayout;

    /**
     * Parameter order matches the field order; since the eight children are all Object, the
     * compiler cannot catch two swapped arguments.
     */
    public ProfileBinding(LinearLayout root, Object eopLayout, Object bpLayout, Object buLayout, Object nameLayout,
                          Object toolbar, Object logoutButton, Object versionText, Object wnoLayout) {
        this.root = root;
        this.eopLayout = eopLayout;
        this.bpLayout = bpLayout;
        this.buLayout = buLayout;
        this.nameLayout = nameLayout;
        this.toolbar = toolbar;
        this.logoutButton = logoutButton;
        this.versionText = versionText;
        this.wnoLayout = wnoLayout;
    }
}
