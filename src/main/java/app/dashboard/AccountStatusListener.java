/*
 * Firebase value listener with two modes, chosen by kind. Kind 0 receives the signed-in user's
 * record and stores it in the static DashboardFragment.currentUser. It then fills the status card
 * and the two credential texts, and attaches listeners for pending and completed deposits and
 * withdrawals, each only once. Kind 1 rebuilds the fragment's withdrawItems list from a
 * transaction snapshot, sets completedLoaded and calls DashboardFragment.updateList.
 * ServiceStatusListener creates the kind 0 instance and the kind 0 path creates a kind 1 instance,
 * so the user read always lands before the list reads are attached.
 */
package app.dashboard;

import android.view.View;
import android.widget.TextView;

import app.holders.FragmentHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.dorveno.bpexch.fragments.DashboardFragment;
import com.google.android.material.card.MaterialCardView;

import handlers.PendingDepositListener;

import java.util.Iterator;

import com.google.firebase.database.ChildIterable;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import mapping.ClassMapper;

import tree.IndexedTree;
import tree.KeyedNode;

public final class AccountStatusListener implements ValueEventListener {
    /**
     * 0 selects the user-record branch; every other value selects the transaction-list branch, in
     * both callbacks.
     */
    public final int kind;
    public final DashboardFragment fragment;

    public AccountStatusListener(DashboardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Kind 0 hides the loading indicator, so a cancelled user read does not leave it up; kind 1
        // ignores the cancellation.
        switch (this.kind) {
            case 0:
                fragment.hideLoading();
                return;
            default:
        }
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        switch (kind) {
            case 0:
                // A missing record changes nothing: currentUser keeps its old value, the loading
                // indicator stays up and no child listeners are attached.
                if (!snapshot.exists()) {
                    return;
                }
                DashboardFragment dashboard = fragment;
                // The static currentUser is set before the binding check, so DetailsFragment reads
                // the newest record even when this dashboard's view is already gone.
                DashboardFragment.currentUser = (app.model.ReportEntry) snapshot.getValue(app.model.ReportEntry.class);
                // Once the view is destroyed there is nothing left to show the record in.
                if (dashboard.binding == null) {
                    return;
                }
                // A null getIa counts as inactive and shows the demo values from appConfig; any
                // non-null value, not just "Y", takes the activated branch here, while
                // DetailsFragment colours by "Y" only.
                if (DashboardFragment.currentUser.getIa() == null) {
                    DashboardFragment.balanceText = DashboardFragment.appConfig.getDemoUser();
                    DashboardFragment.statusText = DashboardFragment.appConfig.getDemoPass();
                    ((MaterialCardView) dashboard.binding.statusCard).setCardBackgroundColor(dashboard.getResources().getColor(2131034240));
                    ((TextView) dashboard.binding.statusLabel).setText("Account InActive");
                    ((LottieAnimationView) dashboard.binding.inactiveAnimation).setVisibility(View.VISIBLE);
                } else {
                    if (dashboard.binding != null) {
                        ((TextView) dashboard.binding.statusLabel).setText("Account Activated");
                    }
                    ((MaterialCardView) dashboard.binding.statusCard).setCardBackgroundColor(dashboard.getResources().getColor(2131034139));
                    // For an active account the two texts come from the user record instead of
                    // appConfig; both are copied into static fields shared with other code.
                    DashboardFragment.balanceText = DashboardFragment.currentUser.getBu();
                    DashboardFragment.statusText = DashboardFragment.currentUser.getBp();
                }
                ((TextView) dashboard.binding.userText).setText(DashboardFragment.balanceText);
                ((TextView) dashboard.binding.passText).setText(DashboardFragment.statusText);
                // Hidden only after both texts are set, so the indicator covers the whole fill.
                dashboard.hideLoading();
                // Each null check ties attachment to its fragment field, so repeated user-record
                // updates attach at most one listener per path; all four paths are keyed by
                // dashboard.uid.
                if (dashboard.binding != null && dashboard.pendingDepositListener == null) {
                    dashboard.pendingDepositListener = new PendingDepositListener(dashboard, 24);
                    dashboard.database.child("PendingDeposit").child(dashboard.uid).addValueListener(dashboard.pendingDepositListener);
                }
                if (dashboard.pendingWithdrawListener == null) {
                    dashboard.pendingWithdrawListener = new FragmentHolder(dashboard, 18);
                    dashboard.database.child("PendingWithdraw").child(dashboard.uid).addValueListener(dashboard.pendingWithdrawListener);
                }
                if (dashboard.completedDepositListener == null) {
                    // A kind 1 instance of this class handles the CompletedDeposit node and fills
                    // withdrawItems.
                    dashboard.completedDepositListener = new AccountStatusListener(dashboard, 1);
                    dashboard.database.child("CompletedDeposit").child(dashboard.uid).addValueListener(dashboard.completedDepositListener);
                }
                if (dashboard.completedWithdrawListener == null) {
                    dashboard.completedWithdrawListener = new ServiceStatusListener(dashboard, 1);
                    dashboard.database.child("CompletedWithdraw").child(dashboard.uid).addValueListener(dashboard.completedWithdrawListener);
                    return;
                }
                return;
            default:
                // Kind 1: a destroyed view or a detached fragment drops the snapshot without
                // touching the list or the loaded flag.
                DashboardFragment someFragment = this.fragment;
                if (someFragment.binding != null) {
                    if (someFragment.getContext() == null) {
                        return;
                    }
                    // Clearing first makes each snapshot replace the list rather than append; an
                    // absent node leaves the list empty but still marks it loaded.
                    someFragment.withdrawItems.clear();
                    if (snapshot.exists()) {
                        ChildIterable children = snapshot.getChildren();
                        Iterator iterator = children.iterator;
                        while (iterator.hasNext()) {
                            KeyedNode child = (KeyedNode) iterator.next();
                            children.parent.reference.child(child.key.name);
                            // Each child is converted through ClassMapper into a
                            // TransactionRecord; children that convert to null are skipped.
                            app.model.TransactionRecord record = (app.model.TransactionRecord) ClassMapper.convert(app.model.TransactionRecord.class, IndexedTree.wrap(child.node).node.getValue());
                            if (record != null) {
                                someFragment.withdrawItems.add(record);
                            }
                        }
                    }
                    // Set before updateList so the list refresh can tell this source has reported
                    // at least once.
                    someFragment.completedLoaded = true;
                    DashboardFragment.updateList(someFragment);
                }
        }
    }
}
