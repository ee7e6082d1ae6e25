/*
 * Receives the result of the phone-credential sign-in started by VerifyOTP. On success it opens
 * CreateAccount and finishes VerifyOTP, so back does not return to code entry. On failure the
 * screen stays open for another try.
 */
package app.auth;

import android.content.Intent;
import android.widget.Toast;

import com.dorveno.bpexch.CreateAccount;
import com.dorveno.bpexch.VerifyOTP;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.PhoneAuthCredential;

/** Ends the phone-code sign-in: success goes on to profile completion, failure shows why. */
public final class SignInCompleteListener implements OnCompleteListener {
    public final VerifyOTP activity;
    public final PhoneAuthCredential credential;

    public SignInCompleteListener(VerifyOTP activity, PhoneAuthCredential credential) {
        this.activity = activity;
        this.credential = credential;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            activity.startActivity(new Intent(activity, CreateAccount.class));
            activity.finish();
        } else {
            // The task's own exception message is preferred; the fixed text appears only when the
            // task failed without an exception.
            Toast.makeText(activity, task.getException() != null ? task.getException().getMessage() : "Invalid code, try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
