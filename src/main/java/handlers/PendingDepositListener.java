/*
 * A single value-listener type serves several screens by kind, and owner is cast to the screen the
 * kind belongs to. Deposit uses kind 20 on its connection state; each time the connection is up,
 * it starts a one-time read of kind 22 that records whether a pending deposit exists.
 * EnterPassword uses kind 21 on the user lookup to choose between the login and register forms.
 * The dashboard uses kind 24 to rebuild its pending deposits and then calls updateList.
 */
package handlers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.PasswordClickListener;

import com.dorveno.bpexch.Deposit;
import com.dorveno.bpexch.EnterPassword;
import com.dorveno.bpexch.fragments.DashboardFragment;

import java.util.Iterator;

import mapping.ClassMapper;

import com.google.firebase.database.ChildIterable;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import tree.IndexedTree;
import tree.KeyedNode;

/**
 * Built from a root view and its button it holds InvestEarn's views. As a value listener, kind 20
 * watches Deposit's connection and then checks for a pending deposit (kind 22 records the answer),
 * kind 21 shows EnterPassword's login or register form, and kind 24 rebuilds the dashboard's
 * pending deposits.
 */
public final class PendingDepositListener implements ValueEventListener {
    public final int kind;
    public final Object owner;
    public final View button;

    /**
     * Kind 0 stores the root view in owner; onDataChange and onCancelled do nothing for it.
     */
    public PendingDepositListener(View root, View button) {
        this.kind = 0;
        this.owner = root;
        this.button = button;
    }

    public PendingDepositListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.button = null;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Only the lookup kind reacts to a refused read: it hides the spinner and asks for a
        // retry. Other kinds leave their screens as they were.
        if (kind == 21) {
            EnterPassword activity = (EnterPassword) owner;
            ((ProgressBar) activity.views.progressBar).setVisibility(View.GONE);
            Toast.makeText(activity, "Try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        switch (kind) {
            case 20: {
                Deposit deposit = (Deposit) owner;
                // An absent or non-Boolean value counts as disconnected, so the dialog shows.
                if (Boolean.TRUE.equals(snapshot.getValue(Boolean.class))) {
                    deposit.connectionDialog.dismiss();
                    String uid = DashboardFragment.currentUser.getUid();
                    // Every reconnect issues another single read, so hasPendingUpload is refreshed
                    // each time the connection returns.
                    if (uid != null) {
                        deposit.dbRef.child("PendingDeposit").child(uid).addListenerForSingleValueEvent(new PendingDepositListener(deposit, 22));
                    }
                } else {
                    deposit.connectionDialog.show();
                }
                break;
            }
            case 22:
                ((Deposit) owner).hasPendingUpload = snapshot.exists();
                break;
            case 21: {
                // A user whose eop is the number exists: log in; otherwise register.
                EnterPassword activity = (EnterPassword) owner;
                // Any value found by the lookup counts as a match; its content is not read.
                boolean found = snapshot.exists();
                ((ProgressBar) activity.views.progressBar).setVisibility(View.GONE);
                ((View) activity.views.contentLayout).setVisibility(View.VISIBLE);
                ((TextView) activity.views.titleText).setText(found ? "Login" : "Register");
                ((TextView) activity.views.subtitleText).setText(activity.getIntent().getStringExtra("Number"));
                ((TextView) activity.views.messageText).setText(found ? "Enter your password to log in." : "Create a password of at least 8 characters.");
                ((View) activity.views.secondInputLayout).setVisibility(found ? View.GONE : View.VISIBLE);
                // actionButton registers, secondActionButton logs in.
                ((View) activity.views.actionButton).setVisibility(found ? View.GONE : View.VISIBLE);
                ((View) activity.views.secondActionButton).setVisibility(found ? View.VISIBLE : View.GONE);
                ((View) activity.views.actionButton).setOnClickListener(new PasswordClickListener(this, 1));
                ((View) activity.views.secondActionButton).setOnClickListener(new PasswordClickListener(this, 0));
                break;
            }
            case 24: {
                DashboardFragment dashboard = (DashboardFragment) owner;
                // The read may return after the fragment's view is gone; the list is then left
                // untouched.
                if (dashboard.binding == null || dashboard.getContext() == null) {
                    return;
                }
                // Clearing first means each snapshot replaces the pending list rather than adding
                // to it; an absent node leaves the list empty.
                dashboard.pendingItems.clear();
                if (snapshot.exists()) {
                    ChildIterable children = snapshot.getChildren();
                    Iterator iterator = children.iterator;
                    while (iterator.hasNext()) {
                        KeyedNode child = (KeyedNode) iterator.next();
                        app.model.TransactionRecord record = (app.model.TransactionRecord) ClassMapper.convert(app.model.TransactionRecord.class, IndexedTree.wrap(child.node).node.getValue());
                        // Children that do not map to a record are skipped rather than added as
                        // null.
                        if (record != null) {
                            dashboard.pendingItems.add(record);
                        }
                    }
                }
                // The flag is set even when the node was empty, so updateList sees this read as
                // done.
                dashboard.depositLoaded = true;
                DashboardFragment.updateList(dashboard);
                break;
            }
        }
    }
}
