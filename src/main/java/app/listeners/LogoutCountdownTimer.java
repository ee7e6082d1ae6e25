/*
 * Counts down with one tick per second and acts on finish according to kind. Kind 0, built from a
 * UserProfile, runs 120 seconds, shows the remaining time on the logout button each tick, and
 * signs the user out at the end. Kind 1, built with a caller-given length, ignores ticks and only
 * forwards the finish to a CountdownCallback. target holds the profile or the callback to match
 * kind.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import app.timer.CountdownCallback;

import com.dorveno.bpexch.MainActivity;
import com.dorveno.bpexch.UserProfile;
import com.google.android.material.button.MaterialButton;

import java.util.Locale;

public final class LogoutCountdownTimer extends CountDownTimer {

    public final Object target;
    public final int kind;

    public LogoutCountdownTimer(long millisInFuture, CountdownCallback callback) {
        super(millisInFuture, 1000);
        kind = 1;
        this.target = callback;
    }

    public LogoutCountdownTimer(UserProfile profile) {
        super(120000, 1000);
        kind = 0;
        this.target = profile;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (this.kind) {
            case 0:
                // Integer division floors the remaining time: 95,400 ms gives 95 seconds, split
                // into 1 minute and 35 seconds and shown as "1:35"; %02d pads 5 seconds to "05".
                int seconds = (int)(millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;
                String timeLeft = String.format(Locale.getDefault(), "%d:%02d", minutes, seconds);
                ((MaterialButton) ((UserProfile)this.target).binding.logoutButton).setText("Logging out in " + timeLeft);
                break;
            case 1: onTickIgnored(millisUntilFinished); return;
        }
    }

    private void onTickIgnored(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        switch (this.kind) {
            case 0:
                UserProfile userProfile = (UserProfile)this.target;
                // Runs auth.signOut(), then clears FinishActivityValues, then starts MainActivity in a
                // cleared task so Back can't return to the profile. apply() writes the preference
                // asynchronously.
                userProfile.auth.signOut();
                SharedPreferences activityPrefs = userProfile.getSharedPreferences("FinishActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefEditor = activityPrefs.edit();
                prefEditor.putBoolean("FinishActivityValues", false);
                prefEditor.apply();
                userProfile.startActivity(new Intent(userProfile, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                userProfile.finish();
                break;
            // Kind 1 leaves all finish handling to the callback.
            case 1: ((CountdownCallback)this.target).onTimerFinished();
        }
    }
}
