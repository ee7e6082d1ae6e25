/*
 * Handles MainActivity's task results, with the action code choosing the branch. Action 0 reads
 * the app settings snapshot and puts the help phone number into the help text. Action 1 finishes a
 * sign-in: on success it reads an email from the provider profile, if there is one, and merges a
 * UserDetails entry for the user. That write chains action 2, which opens CreateAccount if the
 * write succeeds or shows a toast if it fails.
 */
package app.listeners;

import android.widget.TextView;
import android.widget.Toast;

import com.dorveno.bpexch.CreateAccount;
import com.dorveno.bpexch.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;

import app.model.AppSettings;

import java.util.HashMap;

public final class MainCompleteListener implements OnCompleteListener {
    public final int action;
    public final MainActivity activity;

    public MainCompleteListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        switch (action) {
            case 0: {
                int i = MainActivity.INIT_FLAG;
                // A failed read leaves the help text as it was.
                if (task != null && task.isSuccessful()) {
                    DataSnapshot value = (DataSnapshot) task.getResult();
                    // getValue maps the snapshot onto AppSettings and returns null when no data
                    // exists there, which the check below handles.
                    AppSettings settings = value.getValue(AppSettings.class);
                    if (settings != null) {
                        ((TextView) activity.binding.helpText).setText("For help contact WhatsApp: " + settings.getPhonePlaystore());
                    }
                }
            }
            break;
            case 1: {
                int i = MainActivity.INIT_FLAG;

                if (task.isSuccessful()) {

                    Toast.makeText(activity, "Sign in success", Toast.LENGTH_SHORT).show();

                    AuthResult authResult = (AuthResult) task.getResult();
                    // The provider profile may have no "email" entry. In that case "eop" is left
                    // out of the map, and updateChildren keeps any stored value.
                    Object emailValue = authResult.getAdditionalUserInfo().getProfile().get("email");
                    String mobileEmail = emailValue != null ? emailValue.toString() : null;

                    FirebaseUser u = activity.auth.getCurrentUser();

                    HashMap<String, Object> uu = new HashMap<>();
                    uu.put("uid", u.getUid());
                    if (mobileEmail != null)
                        uu.put("eop", mobileEmail);
                    uu.put("ts", u.getMetadata().getCreationTimestamp());

                    // The progress dialog stays up during the write; action 2 dismisses it on both
                    // outcomes.
                    activity.progressDialog.show();
                    activity.database.child("UserDetails").child(u.getUid()).updateChildren(uu).addOnCompleteListener(new MainCompleteListener(activity, 2));
                } else {
                    // A failed sign-in shows only this toast; progressDialog is not touched here.
                    Toast.makeText(activity, "Sign in failed, please try again.", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default: {
                int i = MainActivity.INIT_FLAG;
                if (task.isSuccessful()) {
                    activity.progressDialog.dismiss();

                    activity.startActivity(new android.content.Intent(activity, CreateAccount.class));
                    activity.finish();
                } else {
                    activity.progressDialog.dismiss();

                    Toast.makeText(activity, "Failed to create account, try again later.", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }
}
