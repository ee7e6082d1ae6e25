/*
 * Handles toolbar menu clicks for one DashboardFragment, launching the next activity through that
 * fragment's own context.
 */
package menu;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toolbar;

import com.dorveno.bpexch.R;
import com.dorveno.bpexch.UserProfile;
import com.dorveno.bpexch.fragments.DashboardFragment;

/**
 * The dashboard toolbar's menu: its profile item opens UserProfile.
 */
public final class MenuItemHandler implements Toolbar.OnMenuItemClickListener {
    public final DashboardFragment fragment;
    public final int kind;

    public MenuItemHandler(DashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false marks the click as unhandled, so any item other than the profile entry
        // falls through to other handlers; the true below stops that after the launch.
        if (item.getItemId() != R.id.menu_profile) {
            return false;
        }
        fragment.startActivity(new Intent(fragment.getContext(), UserProfile.class));
        return true;
    }
}
