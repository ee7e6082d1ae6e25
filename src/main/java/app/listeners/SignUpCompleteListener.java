/*
 * Finishes registration after the account creation task. On success it writes count and lastDate
 * to the registration_guards entry for userId, then merges a UserDetails entry for the signed-in
 * user. It also shows the progress bar and hands the write's result to ResultCompleteListener
 * action 3. On failure it shows the task's error message, or a fallback when there is none. The
 * progress dialog is dismissed on both outcomes.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dorveno.bpexch.EnterPassword;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

import app.callbacks.ResultCompleteListener;
import guard.RegistrationGuardListener;

/**
 * Runs after the account is created: updates the registration guard
 * and writes the UserDetails record.
 */
public final class SignUpCompleteListener implements OnCompleteListener {
    /**
     * Key of the registration_guards entry written below; RegistrationGuardSuccessListener reads
     * that collection keyed by the app set ID.
     */
    public final String userId;
    public final String email;
    public final String password;
    public final RegistrationGuardListener state;
    public final ProgressDialog dialog;
    public final long count;
    public final String lastDate;

    public SignUpCompleteListener(RegistrationGuardListener state, String userId,
                                  long count, String lastDate,
                                  String email, String password, ProgressDialog dialog) {
        this.state = state;
        this.userId = userId;
        this.count = count;
        this.lastDate = lastDate;
        this.email = email;
        this.password = password;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete(Task task) {
        EnterPassword activity = (EnterPassword) state.activity;

        if (task.isSuccessful()) {
            DatabaseReference guard = FirebaseDatabase.getInstance().getReference("registration_guards").child(userId);
            // These are two separate writes whose results are not awaited, so one can succeed
            // without the other.
            guard.child("count").setValue(count);
            guard.child("lastDate").setValue(lastDate);

            FirebaseUser usr = activity.auth.getCurrentUser();
            // With no current user, the UserDetails write and the progress bar are skipped, and
            // only the dialog dismissal below runs.
            if (usr != null) {
                HashMap<String, Object> m = new HashMap<>();
                m.put("uid", usr.getUid());
                m.put("eop", email);
                m.put("ts", usr.getMetadata().getCreationTimestamp());

                ((ProgressBar) activity.views.progressBar).setVisibility(View.VISIBLE);

                activity.database.child("UserDetails")
                        .child(usr.getUid())
                        .updateChildren(m)
                        .addOnCompleteListener(new ResultCompleteListener(activity, 3));
            }
        } else {
            // The fallback text is used only when the failed task carries no exception.
            Toast.makeText(activity, task.getException() != null ? task.getException().getMessage() : " Sign up failed!", Toast.LENGTH_SHORT).show();
        }

        // Dismissed as soon as the writes are started, not when they finish; the progress bar
        // covers the UserDetails write.
        dialog.dismiss();
    }
}
