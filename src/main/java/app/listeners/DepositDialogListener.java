/*
 * Handles the deposit confirmation dialog's buttons. Kind 0 only closes the submit dialog. Any
 * other kind builds a pending deposit record from the user's id, the entered count, the selected
 * payment account and bucketUrl. It then writes the record under PendingDeposit/<uid>/<key>/ and
 * passes the result to DepositCompleteListener kind 0.
 */
package app.listeners;

import android.content.DialogInterface;

import app.model.TransactionRecord;
import com.dorveno.bpexch.Deposit;
import com.dorveno.bpexch.fragments.DashboardFragment;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;

public final class DepositDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Deposit deposit;

    public DepositDialogListener(Deposit deposit, int i) {
        this.kind = i;
        this.deposit = deposit;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            // The cancel button closes the dialog and leaves every field as it was.
            case 0:
                this.deposit.submitDialog.dismiss();
                return;
            default:
                Deposit deposit = this.deposit;
                // push().getKey() creates a unique key on the client without writing anything. The
                // same key becomes both the path segment and the record's pK, so the record can
                // find its own location.
                String key = deposit.dbRef.child("PendingDeposit").child(DashboardFragment.currentUser.getUid()).push().getKey();
                TransactionRecord transactionRecord = new TransactionRecord();
                transactionRecord.setUid(DashboardFragment.currentUser.getUid());
                transactionRecord.setA(deposit.count);
                transactionRecord.setbN(deposit.depositAdapter.paymentMethod);
                transactionRecord.setaN(deposit.depositAdapter.accountNumber);
                transactionRecord.setaT(deposit.depositAdapter.accountTitle);
                // ServerValue.TIMESTAMP is a placeholder that the database replaces with the
                // server's time when it applies the write. The record type is "D" and the status
                // is "P" (pending).
                transactionRecord.settS(ServerValue.TIMESTAMP);
                transactionRecord.settP(deposit.bucketUrl);
                transactionRecord.setTrT("D");
                transactionRecord.setTrS("P");
                transactionRecord.setiTFP("N");
                transactionRecord.setpK(key);
                HashMap hashMap = new HashMap();
                // Submit is disabled before the write so a second tap cannot start another one.
                // DepositCompleteListener enables it again when the write fails.
                deposit.binding.submitButton.setEnabled(false);
                hashMap.put("PendingDeposit/" + DashboardFragment.currentUser.getUid() + "/" + key + "/", transactionRecord);
                // When the key is null, nothing is written and no completion listener runs.
                if (key != null) {
                    deposit.dbRef.updateChildren(hashMap).addOnCompleteListener(new DepositCompleteListener(deposit, 0));
                    return;
                }
                return;
        }
    }
}
