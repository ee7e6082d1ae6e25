package app.holders;

import android.view.View;

import com.dorveno.bpexch.Mainscreen;
import com.dorveno.bpexch.R;
import com.dorveno.bpexch.fragments.DashboardFragment;
import com.google.firebase.database.ChildIterable;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

import mapping.ClassMapper;

import tree.IndexedTree;
import tree.KeyedNode;

/**
 * Kind 16 holds Mainscreen's views (target is the bottom navigation); kind 14 holds the Deposit
 * screen for its method list. As a value listener, kind 15 follows Mainscreen's connection and
 * kind 18 rebuilds the dashboard's pending withdrawals.
 */
public final class FragmentHolder implements ValueEventListener {
    public final int kind;
    public final Object host;
    public View root;
    public Object target;

    public FragmentHolder(int kind, View root, Object target) {
        this.kind = kind;
        this.host = null;
        this.root = root;
        this.target = target;
    }

    public FragmentHolder(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        switch (kind) {
            case 15:
                Mainscreen screen = (Mainscreen) host;
                if (Boolean.TRUE.equals(snapshot.getValue(Boolean.class))) {
                    screen.dismissProgress();
                    // The dashboard is the first tab; it is shown once the container is still empty.
                    if (screen.getSupportFragmentManager().findFragmentById(R.id.fragmentcontainer) == null) {
                        screen.replaceFragment(new DashboardFragment(), "Dashboard");
                    }
                } else if (!screen.isFinishing() && !screen.progressDialog.isShowing()) {
                    screen.progressDialog.show();
                }
                return;
            case 18:
                DashboardFragment dashboard = (DashboardFragment) host;
                if (dashboard.binding == null || dashboard.getContext() == null) {
                    return;
                }
                dashboard.depositItems.clear();
                if (snapshot.exists()) {
                    ChildIterable children = snapshot.getChildren();
                    Iterator iterator = children.iterator;
                    while (iterator.hasNext()) {
                        KeyedNode child = (KeyedNode) iterator.next();
                        Object record = ClassMapper.convert(app.model.TransactionRecord.class, IndexedTree.wrap(child.node).node.getValue());
                        if (record != null) {
                            dashboard.depositItems.add(record);
                        }
                    }
                }
                dashboard.withdrawLoaded = true;
                DashboardFragment.updateList(dashboard);
                return;
            default:
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Neither listener kind changes anything when the read is refused.
    }
}
