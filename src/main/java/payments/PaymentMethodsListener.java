/*
 * Rebuilds Deposit's payment-method list from a database read, and closes the wait dialog in both
 * the success and the cancel callback.
 */
package payments;

import app.model.PaymentAccount;

import com.dorveno.bpexch.Deposit;

import java.util.Iterator;

import mapping.ClassMapper;

import com.google.firebase.database.ChildIterable;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import tree.IndexedTree;
import tree.KeyedNode;

/** Lists the PaymentMethods node in Deposit's payment method list, then closes the wait dialog. */
public final class PaymentMethodsListener implements ValueEventListener {
    public final Deposit deposit;

    public PaymentMethodsListener(Deposit deposit, int kind) {
        this.deposit = deposit;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled read leaves the adapter's items as they were.
        deposit.waitDialog.dismiss();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Clearing first means a repeated change replaces the list instead of appending
        // duplicates; a missing node leaves the list empty.
        deposit.depositAdapter.items.clear();
        if (snapshot.exists()) {
            ChildIterable children = snapshot.getChildren();
            Iterator iterator = children.iterator;
            while (iterator.hasNext()) {
                KeyedNode child = (KeyedNode) iterator.next();
                PaymentAccount account = (PaymentAccount) ClassMapper.convert(PaymentAccount.class, IndexedTree.wrap(child.node).node.getValue());
                // Children that convert to null are skipped, and each kept account takes its
                // child's key.
                if (account != null) {
                    account.setKey(child.key.name);
                    deposit.depositAdapter.items.add(account);
                }
            }
        }
        // The adapter is notified once, after the whole loop, and only then is the dialog closed.
        deposit.depositAdapter.mObservable.notifyChanged();
        deposit.waitDialog.dismiss();
    }
}
