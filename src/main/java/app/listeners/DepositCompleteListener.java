/*
 * Reacts to the deposit screen's two Firebase tasks, with kind choosing which. Kind 0 follows the
 * pending-deposit write that DepositDialogListener starts. Any other kind receives the uploaded
 * file's download Uri and keeps it in bucketUrl. DepositDialogListener later stores bucketUrl in
 * the record as "tP".
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dorveno.bpexch.Deposit;
import com.dorveno.bpexch.Success;
import com.dorveno.bpexch.fragments.DashboardFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DepositCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Deposit deposit;

    public DepositCompleteListener(Deposit deposit, int i) {
        this.kind = i;
        this.deposit = deposit;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Kind 0 handles the deposit write. On success it opens Success with a message that quotes
        // getDepositTime() twice, then closes Deposit. On failure it closes the submit dialog,
        // enables submit again for a retry, shows a toast and leaves the screen open.
        switch (kind) {
            case 0:
                int i = Deposit.ZERO;
                Deposit deposit = this.deposit;
                if (task.isSuccessful()) {
                    deposit.submitDialog.dismiss();
                    Toast.makeText(deposit, "Request submitted, please wait for confirmation.", 0).show();
                    Intent intent = new Intent(deposit, Success.class);
                    intent.putExtra("MSG", "Request submitted! Balance will be added in your account within " + DashboardFragment.appConfig.getDepositTime() + "\n\nApki request submit kar di gai hai! " + DashboardFragment.appConfig.getDepositTime() + " me balance apke account me add kar diya jaiga.");
                    deposit.startActivity(intent);
                    deposit.finish();
                    return;
                }
                deposit.submitDialog.dismiss();
                deposit.binding.submitButton.setEnabled(true);
                Toast.makeText(deposit, "Something went wrong please try again!", 0).show();
                return;
            default:
                int i2 = Deposit.ZERO;
                Deposit deposit2 = this.deposit;
                // Only a successful task replaces bucketUrl. On failure the earlier value stays,
                // which may be null if no upload has succeeded yet.
                if (task.isSuccessful()) {
                    Uri uri = (Uri) task.getResult();
                    deposit2.bucketUrl = uri.toString();
                }
                // The verify dialog closes on both outcomes, so a failed upload never leaves it
                // stuck on screen.
                deposit2.verifyDialog.dismiss();
                return;
        }
    }
}
