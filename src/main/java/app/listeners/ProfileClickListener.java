/*
 * Handles taps on the profile screen: kind 0 closes it, and any other kind starts the delayed
 * logout.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.dorveno.bpexch.UserProfile;
import com.google.android.material.button.MaterialButton;

public final class ProfileClickListener implements View.OnClickListener {

    public final int kind;
    public final UserProfile profile;

    public ProfileClickListener(UserProfile profile, int kind) {
        this.kind = kind;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                profile.finish();
                break;
            default:
                ((MaterialButton) profile.binding.logoutButton).setEnabled(false);
                ((MaterialButton) profile.binding.logoutButton).setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
                profile.resendTimer = new LogoutCountdownTimer(profile);
                profile.resendTimer.start();
                Toast.makeText(profile, "Logout will happen in 60 seconds. Do not close the app.", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
