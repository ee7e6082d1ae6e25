/*
 * Receives the results of EmailLogin's Firebase tasks, with the action code choosing the branch.
 * Action 0 ends a sign-in: success opens Mainscreen and finishes the activity, failure shows a
 * toast. Action 1 ends account creation: success merges a UserDetails entry for the new user and
 * chains action 2, which opens CreateAccount when that write succeeds. Each chain ends by
 * dismissing the progress dialog that the click listener showed.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.dorveno.bpexch.CreateAccount;
import com.dorveno.bpexch.EmailLogin;
import com.dorveno.bpexch.Mainscreen;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;

public final class EmailLoginCompleteListener implements OnCompleteListener {
    public final int action;
    public final EmailLogin login;

    public EmailLoginCompleteListener(EmailLogin login, int action) {
        this.action = action;
        this.login = login;
    }

    @Override
    public final void onComplete(Task task) {
        switch (action) {
            case 0: {
                int i = EmailLogin.ZERO;
                if (task.isSuccessful()) {
                    login.startActivity(new Intent(login, Mainscreen.class));
                    login.finish();
                } else {
                    Toast.makeText(login, "Invalid credentials!", Toast.LENGTH_SHORT).show();
                }

                // Runs on both outcomes, so the dialog never stays up after a sign-in attempt.
                login.progressDialog.dismiss();
            }
            break;
            case 1: {
                int i = EmailLogin.ZERO;
                if (task.isSuccessful()) {
                    String email = login.pendingEmail;
                    String password = login.pendingPassword;

                    FirebaseUser u = login.auth.getCurrentUser();

                    HashMap<String, Object> uu = new HashMap<>();
                    // Merges uid, the email under "eop" and the account creation timestamp under
                    // "ts" into the entry keyed by the user's uid; updateChildren leaves other
                    // keys of that entry untouched.
                    uu.put("uid", u.getUid());
                    uu.put("eop", email);
                    uu.put("ts", u.getMetadata().getCreationTimestamp());

                    // The dialog is already visible from the click; it stays up until action 2
                    // dismisses it after the write.
                    login.progressDialog.show();
                    login.dbRef.child("UserDetails").child(u.getUid()).updateChildren(uu).addOnCompleteListener(new EmailLoginCompleteListener(login, 2));
                } else {
                    Toast.makeText(login, "Invalid email or insecure password. Please retry!", Toast.LENGTH_SHORT).show();
                    login.progressDialog.dismiss();
                }
            }
            break;
            default: {
                int i = EmailLogin.ZERO;
                if (task.isSuccessful()) {
                    login.progressDialog.dismiss();

                    login.startActivity(new Intent(login, CreateAccount.class));
                    login.finish();
                } else {
                    login.progressDialog.dismiss();

                    Toast.makeText(login, "Failed to create account, try again later.", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }
}
