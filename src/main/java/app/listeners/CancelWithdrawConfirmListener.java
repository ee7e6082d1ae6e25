/*
 * Moves a pending withdraw record to the completed branch when cancellation is confirmed. One
 * multi-path Firebase update stores the record, now with status "C", under CompletedWithdraw and
 * removes it from PendingWithdraw. The Withdraw host shows its loading dialog while the write
 * runs. ResultCompleteListener kind 5 handles the outcome.
 */
package app.listeners;

import android.content.DialogInterface;

import app.binding.AnnouncementBinding;
import app.callbacks.ResultCompleteListener;
import app.model.TransactionRecord;
import com.dorveno.bpexch.Withdraw;

import java.util.HashMap;

public final class CancelWithdrawConfirmListener implements DialogInterface.OnClickListener {
    public final AnnouncementBinding holder;
    public final TransactionRecord request;
    public final String requestKey;

    public CancelWithdrawConfirmListener(AnnouncementBinding announcementBinding, TransactionRecord transactionRecord, String str) {
        this.holder = announcementBinding;
        this.request = transactionRecord;
        this.requestKey = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        HashMap hashMap = new HashMap();
        TransactionRecord transactionRecord = this.request;
        // The status is set on the record object passed in, so anything else holding that object
        // sees "C" even if the write fails.
        transactionRecord.setTrS("C");
        StringBuilder path = new StringBuilder("CompletedWithdraw/").append(this.requestKey).append("/");
        path.append(transactionRecord.getpK());
        hashMap.put(path.toString(), transactionRecord);
        // A null value in updateChildren deletes that path. Because both paths go in one update,
        // the move applies as a whole or not at all. For requestKey "u1" and pK "k9" the paths are
        // CompletedWithdraw/u1/k9 and PendingWithdraw/u1/k9.
        hashMap.put("PendingWithdraw/" + this.requestKey + "/" + transactionRecord.getpK(), null);
        AnnouncementBinding announcementBinding = this.holder;
        Withdraw withdraw = (Withdraw) announcementBinding.host;
        withdraw.loadingDialog.show();
        withdraw.database.updateChildren(hashMap).addOnCompleteListener(new ResultCompleteListener(announcementBinding, 5));
    }
}
