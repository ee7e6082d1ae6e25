/*
 * Receives an AppUpdateInfo on success and acts according to kind. Kind 0 shows the update
 * snackbar when the install status is 11. Any other kind starts the update flow from the info's
 * pending intent when the update availability is 2, and the flow's result returns to the screen
 * under request code 100.
 */
package app.listeners;

import android.app.PendingIntent;

import com.dorveno.bpexch.Mainscreen;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

/** {@link OnSuccessListener}s used by {@link Mainscreen}; {@link #kind} selects the handler. */
public final class ResolutionSuccessListener implements OnSuccessListener {

    public final int kind;
    public final Mainscreen screen;

    public ResolutionSuccessListener(Mainscreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                AppUpdateInfo updateInfo = (AppUpdateInfo) result;
                if (updateInfo.installStatus == 11) {
                    screen.showUpdateSnackbar();
                }
            } break;
            default: {
                AppUpdateInfo updateInfo1 = (AppUpdateInfo) result;
                int flowRequestCode = 100;
                int availability = updateInfo1.updateAvailability;
                PendingIntent pendingIntent = updateInfo1.updateIntent;
                if (availability == 2) {
                    AppUpdateOptions.defaultOptions();
                    // With no pending intent there is nothing to launch, so nothing happens.
                    if (pendingIntent != null) {
                        try {
                            AppUpdateOptions.defaultOptions();
                            // flowStarted is set before launching, so one result object starts the flow at
                            // most once.
                            if (pendingIntent != null && !updateInfo1.flowStarted) {
                                updateInfo1.flowStarted = true;
                                screen.startIntentSenderForResult(pendingIntent.getIntentSender(), flowRequestCode, null, 0, 0, 0, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } break;
        }
    }
}
