/*
 * Routes bottom-navigation selections on a Mainscreen to its replaceFragment method, pairing each
 * of four menu ids with a fresh fragment and a name string.
 */
package navigation;

import android.view.MenuItem;

import app.dashboard.AnnouncementFragment;
import app.dashboard.DetailsFragment;
import app.dashboard.MatchesFragment;

import com.dorveno.bpexch.Mainscreen;
import com.dorveno.bpexch.R;
import com.dorveno.bpexch.fragments.DashboardFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Mainscreen's bottom navigation: each tab shows its fragment in the container.
 */
public final class SelectionListener implements BottomNavigationView.OnItemSelectedListener {
    public final Mainscreen screen;
    public final int kind;

    public SelectionListener(Mainscreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every handled selection builds a new fragment instance, so this class carries nothing
        // over from the fragment shown before.
        int id = item.getItemId();
        if (id == R.id.nav_dashboard) {
            screen.replaceFragment(new DashboardFragment(), "Dashboard");
        } else if (id == R.id.nav_matches) {
            screen.replaceFragment(new MatchesFragment(), "Matches");
        } else if (id == R.id.nav_announcement) {
            screen.replaceFragment(new AnnouncementFragment(), "Announcement");
        } else if (id == R.id.nav_details) {
            screen.replaceFragment(new DetailsFragment(), "Details");
        } else {
            // False tells BottomNavigationView not to mark an unknown item as selected; the true
            // below lets the tapped tab show as selected.
            return false;
        }
        return true;
    }
}
