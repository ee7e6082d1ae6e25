/*
 * Ends the registration attempt when the app set ID request started by PasswordClickListener
 * fails: it dismisses the progress dialog from that click and shows a fixed message.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.dorveno.bpexch.EnterPassword;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Fires when the app set ID of the device cannot be obtained.
 */
public final class DeviceVerifyFailureListener implements OnFailureListener {
    public final EnterPassword activity;
    public final ProgressDialog dialog;

    public DeviceVerifyFailureListener(EnterPassword activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Exception e) {
        int i = EnterPassword.INIT_FLAG;
        // The exception is ignored, so the user sees only the generic message below.
        dialog.dismiss();
        Toast.makeText(activity, "Device verification failed. Please check Google Play Services.", Toast.LENGTH_SHORT).show();
    }
}
