/*
 * Handles the password screen's two buttons and reaches the EnterPassword activity through
 * host.owner. Action 0 signs in with the stored number as the email and the typed password, and
 * sends the result to TransactionCompleteListener with action 2. Any other action checks the two
 * typed passwords. If they pass, it asks Play Services for the app set ID: success continues in
 * RegistrationGuardSuccessListener with the credentials, and failure goes to
 * DeviceVerifyFailureListener. Each path makes its own non-cancelable progress dialog and passes
 * it on to those listeners.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.dorveno.bpexch.EnterPassword;
import com.google.android.gms.appset.AppSet;
import com.google.android.material.textfield.TextInputLayout;

import app.callbacks.TransactionCompleteListener;
import handlers.PendingDepositListener;

public final class PasswordClickListener implements View.OnClickListener {
    public final int action;
    public final PendingDepositListener host;

    public PasswordClickListener(PendingDepositListener host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // The cast requires host.owner to be an EnterPassword; any other owner throws
                // ClassCastException.
                EnterPassword activity = (EnterPassword) host.owner;
                String password = ((TextInputLayout) activity.views.inputLayout).getEditText().getText().toString();

                if (!password.isEmpty()) {
                    // activity.number is used as the email for Firebase email/password sign-in.
                    String username = activity.number;

                    ProgressDialog dialog = new ProgressDialog(activity);
                    dialog.setCancelable(false);
                    dialog.setMessage("Logging in, Please wait!");
                    dialog.show();

                    activity.auth.signInWithEmailAndPassword(username, password)
                            .addOnCompleteListener(new TransactionCompleteListener(activity, dialog, 2));
                } else {
                    Toast.makeText(activity, "Enter your password first!", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default: {
                EnterPassword activity = (EnterPassword) host.owner;

                String password = ((TextInputLayout) activity.views.inputLayout).getEditText().getText().toString();
                String password2 = ((TextInputLayout) activity.views.secondInputLayout).getEditText().getText().toString();

                // Checks run in order (both fields filled, equal, then at least 8 characters), and
                // the first check that fails picks the toast; for example, "abcdefg" typed twice
                // passes the first two checks and fails the length check.
                if (!password.isEmpty() && !password2.isEmpty()) {
                    if (password.equals(password2)) {
                        if (password.length() >= 8) {
                            String email = activity.number;

                            ProgressDialog dialog = new ProgressDialog(activity);
                            dialog.setCancelable(false);
                            dialog.setMessage("Creating account, Please wait!");
                            dialog.show();

                            // The device lookup runs before any account is created, so
                            // registration continues only from its success listener.
                            AppSet.getClient(activity).getAppSetIdInfo()
                                    .addOnSuccessListener(new RegistrationGuardSuccessListener(activity, dialog, email, password))
                                    .addOnFailureListener(new DeviceVerifyFailureListener(activity, dialog));
                        } else {
                            Toast.makeText(activity, "Password must be greater than 8 digits.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "Password doesn't match. Please enter same passwords.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Enter same password in both fields.", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }
}
