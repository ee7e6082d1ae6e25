/*
 * Handles two Firebase task results for the CreateAccount screen, with kind choosing which. Kind 0
 * keeps a string result in account.message, which the account-creation click later writes as "ft"
 * when it is set. Any other kind follows the UserDetails write: success moves on to Mainscreen and
 * failure shows a toast.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.dorveno.bpexch.CreateAccount;
import com.dorveno.bpexch.Mainscreen;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CreateAccountCompleteListener implements OnCompleteListener {
    public final int kind;
    public final CreateAccount account;

    public CreateAccountCompleteListener(CreateAccount createAccount, int i) {
        this.kind = i;
        this.account = createAccount;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (kind) {
            // A failed kind-0 task leaves message as it was, so the later write simply leaves "ft"
            // out while message is null.
            case 0:
                if (task.isSuccessful()) {
                    String str = (String) task.getResult();
                    this.account.message = str;
                    return;
                }
                return;
            default:
                int i = CreateAccount.ZERO;
                CreateAccount createAccount = this.account;
                if (task.isSuccessful()) {
                    // The "FinishActivityValues" flag is saved in the "FinishActivity" preferences
                    // before CreateAccount finishes. Apply writes asynchronously, so the following
                    // steps do not wait for disk.
                    SharedPreferences.Editor edit = createAccount.getSharedPreferences("FinishActivity", 0).edit();
                    edit.putBoolean("FinishActivityValues", true);
                    edit.apply();
                    createAccount.progressDialog.dismiss();
                    createAccount.startActivity(new Intent(createAccount, Mainscreen.class));
                    createAccount.finish();
                    return;
                }
                createAccount.progressDialog.dismiss();
                Toast.makeText(createAccount, "Try later", 0).show();
                return;
        }
    }
}
