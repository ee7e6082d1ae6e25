package app.listeners;

import android.app.PendingIntent;

import com.dorveno.bpexch.Mainscreen;
import com.google.android.gms.tasks.OnSuccessListener;

/** {@link OnSuccessListener}s used by {@link Mainscreen}; {@link #kind} selects the handler. */
public final class ResolutionSuccessListener implements OnSuccessListener {

    /**
     * kind 0 only checks the result and shows the snackbar; any other kind may launch the flow
     * from the result's pending intent.
     */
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
                f3.a_2 updateInfo = (f3.a_2) result;
                if (updateInfo.b == 11) {
                    screen.showUpdateSnackbar();
                }
            } break;
            default: {
                f3.a_2 updateInfo1 = (f3.a_2) result;
                // The flow's result comes back to the screen's onActivityResult with request code
                // 100.
                int flowRequestCode = 100;
                int availability = updateInfo1.a;
                PendingIntent pendingIntent = updateInfo1.c;
                if (availability == 2) {
                    f3.l_2.a();
                    if (pendingIntent != null) {
                        try {
                            f3.l_2.a();
                            // d is set before launching, so one result object starts the flow at
                            // most once.
                            if (pendingIntent != null && !updateInfo1.d) {
                                updateInfo1.d = true;
                                screen.startIntentSenderForResult(pendingIntent.getIntentSender(), flowRequestCode, null, 0, 0, 0, null);
                            }
                        } catch (Exception e) {
                            // A failed launch is only logged, and the screen stays as it is.
                            e.printStackTrace();
                        }
                    }
                }
            } break;
        }
    }
}
