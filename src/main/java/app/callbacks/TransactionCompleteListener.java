/*
 * One completion listener serves three Firebase tasks, chosen by kind. target is the screen, and
 * extra holds what that kind needs: the uploaded file's StorageReference, EnterPassword's progress
 * dialog, or the withdrawal's TransactionRecord. Kinds 2 and 3 close their dialog before
 * branching, so it is gone in either outcome.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import app.listeners.DepositCompleteListener;
import app.model.TransactionRecord;

import com.dorveno.bpexch.Deposit;
import com.dorveno.bpexch.EnterPassword;
import com.dorveno.bpexch.Mainscreen;
import com.dorveno.bpexch.Success;
import com.dorveno.bpexch.Withdraw;
import com.dorveno.bpexch.fragments.DashboardFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

/**
 * Kind 1: the payment proof upload ended, so its download URL is asked for; kind 2: EnterPassword's
 * password sign-in; kind 3: the withdrawal request write, which opens Success.
 */
public final class TransactionCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public TransactionCompleteListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 1: {
                // DepositCompleteListener kind 1 keeps the URL and closes the verify dialog; after a
                // failed upload there is no object, so the URL request fails and only the dialog closes.
                ((StorageReference) extra).getDownloadUrl().addOnCompleteListener(new DepositCompleteListener((Deposit) target, 1));
                break;
            }
            case 2: {
                EnterPassword activity = (EnterPassword) target;
                ((ProgressDialog) extra).dismiss();
                if (task.isSuccessful()) {
                    activity.startActivity(new Intent(activity, Mainscreen.class));
                    // Finishing EnterPassword keeps the password screen off the back stack after
                    // login.
                    activity.finish();
                } else {
                    Toast.makeText(activity, "Wrong password, please try again.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                Withdraw withdraw = (Withdraw) target;
                withdraw.pendingDialog.dismiss();
                if (task.isSuccessful()) {
                    TransactionRecord record = (TransactionRecord) extra;
                    // The promised payout time depends on the amount. Above appConfig's amount
                    // threshold the withdrawTime text is used; at or below it, withdrawTimeTwo.
                    // For example, with a threshold of 5000, a request of 6000 gets withdrawTime
                    // and 5000 gets withdrawTimeTwo. appConfig is static and must already be
                    // loaded here, or this throws NullPointerException.
                    String time = record.getA() > DashboardFragment.appConfig.getAmountTime() ? DashboardFragment.appConfig.getWithdrawTime() : DashboardFragment.appConfig.getWithdrawTimeTwo();
                    Intent intent = new Intent(withdraw, Success.class);
                    intent.putExtra("MSG", "Request submitted! You will receive Rs. " + record.getA() + " within " + time + ".");
                    withdraw.startActivity(intent);
                    // Finishing closes Withdraw, so back from Success does not reach the filled
                    // form.
                    withdraw.finish();
                } else {
                    Toast.makeText(withdraw, "Something went wrong please try again!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
