/*
 * Writes a new pending withdraw request once the user confirms. It shows the pending dialog and
 * makes a unique key under PendingWithdraw/<uid>. It then builds a record of type "W" with status
 * "P" from the values captured when the dialog was built, and stores the record at that key.
 * TransactionCompleteListener kind 3 handles the write's outcome.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.callbacks.TransactionCompleteListener;
import app.model.TransactionRecord;
import app.text.StringConcat;
import com.dorveno.bpexch.Withdraw;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;

public final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    public final Withdraw withdraw;

    public final String uid;

    public final int amount;

    public final String bankName;

    public final String accountNumber;

    public final String accountTitle;

    public WithdrawConfirmListener(Withdraw withdraw, String str, int i, String str2, String str3, String str4) {
        this.withdraw = withdraw;
        this.uid = str;
        this.amount = i;
        this.bankName = str2;
        this.accountNumber = str3;
        this.accountTitle = str4;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Withdraw withdraw = this.withdraw;
        withdraw.pendingDialog.show();
        String str = this.uid;
        // push().getKey() makes the key on the client with no network write, and the record keeps
        // it as pK, so it can later be moved or removed by path.
        String key = withdraw.database.child("PendingWithdraw").child(str).push().getKey();
        TransactionRecord transactionRecord = new TransactionRecord();
        transactionRecord.setUid(str);
        transactionRecord.setA(this.amount);
        transactionRecord.setbN(this.bankName);
        transactionRecord.setaN(this.accountNumber);
        transactionRecord.setaT(this.accountTitle);
        // The database replaces ServerValue.TIMESTAMP with its own time when it applies the write.
        transactionRecord.settS(ServerValue.TIMESTAMP);
        transactionRecord.setTrT("W");
        transactionRecord.setTrS("P");
        transactionRecord.setpK(key);
        // When the key is null, nothing is written and only a toast is shown.
        if (key == null) {
            Toast.makeText(withdraw, "Try again", 0).show();
            return;
        }
        HashMap hashMap = new HashMap();
        // For uid "u1" and key "k9" the record goes to PendingWithdraw/u1/k9; updateChildren
        // leaves that user's other requests untouched.
        hashMap.put(StringConcat.concat("PendingWithdraw/", str, "/", key), transactionRecord);
        withdraw.database.updateChildren(hashMap).addOnCompleteListener(new TransactionCompleteListener(withdraw, transactionRecord, 3));
    }
}
