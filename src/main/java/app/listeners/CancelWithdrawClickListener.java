/*
 * Asks the user to confirm cancelling a pending withdraw request. A click builds a Yes/No dialog
 * on the Withdraw activity, which must be the binding's host. Yes hands the binding, record and
 * key to CancelWithdrawConfirmListener; No does nothing.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.binding.AnnouncementBinding;
import app.model.TransactionRecord;
import com.dorveno.bpexch.Withdraw;

public final class CancelWithdrawClickListener implements View.OnClickListener {
    public final AnnouncementBinding holder;
    public final TransactionRecord request;
    public final String requestKey;

    public CancelWithdrawClickListener(AnnouncementBinding announcementBinding, TransactionRecord transactionRecord, String str) {
        this.holder = announcementBinding;
        this.request = transactionRecord;
        this.requestKey = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnnouncementBinding announcementBinding = this.holder;
        Withdraw withdraw = (Withdraw) announcementBinding.host;
        // The loading dialog is only set up here and not shown. CancelWithdrawConfirmListener
        // shows it once Yes is pressed, so it is already non-cancelable and carries its message by
        // then.
        withdraw.loadingDialog.setMessage("Please wait");
        withdraw.loadingDialog.setCancelable(false);
        new AlertDialog.Builder(withdraw).setTitle("Withdraw Cancellation").setMessage("Kiya ap ye withdraw cancel karna chahte hain?").setPositiveButton("Yes", new CancelWithdrawConfirmListener(announcementBinding, this.request, this.requestKey)).setNegativeButton("No", new EmptyDialogListener()).show();
    }
}
