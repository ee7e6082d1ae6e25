/*
 * Firebase value listener with two modes, chosen by kind. Kind 0 loads the app settings into the
 * static DashboardFragment.appConfig. If the service is marked inactive, it opens the maintenance
 * screen and finishes the host activity; otherwise it (re)attaches an AccountStatusListener of
 * kind 0 to the signed-in user's UserDetails node. Kind 1, attached by AccountStatusListener for
 * CompletedWithdraw, rebuilds completedItems and calls DashboardFragment.updateList. Cancellation
 * is ignored for every kind.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseUser;

import com.dorveno.bpexch.UnderMaintainance;
import com.dorveno.bpexch.fragments.DashboardFragment;

import java.util.Iterator;

import com.google.firebase.database.ChildIterable;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import mapping.ClassMapper;

import auth.UserSession;

import tree.IndexedTree;
import tree.KeyedNode;

public final class ServiceStatusListener implements ValueEventListener {
    public final int kind;
    public final DashboardFragment fragment;

    public ServiceStatusListener(DashboardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        switch (kind) {
            case 0:
                if (!snapshot.exists()) {
                    return;
                }
                // appConfig is replaced before the service check, so screens created later read
                // these settings.
                DashboardFragment.appConfig = (app.model.AppSettings) snapshot.getValue(app.model.AppSettings.class);
                // Exact, case-sensitive match: "No" stops the app, while any other value such as
                // "no" or "Yes" continues; a null value throws NullPointerException here.
                if (DashboardFragment.appConfig.getIsServiceActive().equals("No")) {
                    Intent intent = new Intent(fragment.getContext(), (Class<?>) UnderMaintainance.class);
                    intent.putExtra("MAINTENANCEMSG", DashboardFragment.appConfig.getMaintainanceMessage());
                    // The message travels under the "MAINTENANCEMSG" extra; the cast to Activity
                    // on the next line requires the fragment's context to be an Activity.
                    fragment.startActivity(intent);
                    ((Activity) fragment.getContext()).finish();
                } else {
                    FirebaseUser mAuth = fragment.auth.currentUser;
                    // With no signed-in user nothing is attached, so no user record ever reaches
                    // the dashboard from this path.
                    if (mAuth != null) {
                        String userId = ((UserSession) mAuth).info.uid;
                        // Removing the old listener before attaching the new one keeps a single
                        // UserDetails listener across repeated settings updates.
                        if (fragment.infoAdapter != null) {
                            fragment.database.child("UserDetails").child(userId).removeListener(fragment.infoAdapter);
                        }
                        fragment.infoAdapter = new AccountStatusListener(fragment, 0);
                        fragment.database.child("UserDetails").child(userId).addValueListener(fragment.infoAdapter);
                    }
                }
                return;
            default:
                // Kind 1: a destroyed view or a detached fragment drops the snapshot and leaves
                // the list and flag untouched.
                DashboardFragment someFragment = this.fragment;
                if (someFragment.binding != null) {
                    if (someFragment.getContext() == null) {
                        return;
                    }
                    // Cleared first so each snapshot replaces the list; an absent node leaves it
                    // empty but still flagged.
                    someFragment.completedItems.clear();
                    if (snapshot.exists()) {
                        ChildIterable children = snapshot.getChildren();
                        Iterator iterator = children.iterator;
                        while (iterator.hasNext()) {
                            KeyedNode child = (KeyedNode) iterator.next();
                            children.parent.reference.child(child.key.name);
                            // Each child is converted through ClassMapper; children that convert
                            // to null are skipped.
                            app.model.TransactionRecord record = (app.model.TransactionRecord) ClassMapper.convert(app.model.TransactionRecord.class, IndexedTree.wrap(child.node).node.getValue());
                            if (record != null) {
                                someFragment.completedItems.add(record);
                            }
                        }
                    }
                    // This branch sets pendingLoaded, then updateList refreshes the combined view.
                    someFragment.pendingLoaded = true;
                    DashboardFragment.updateList(someFragment);
                }
        }
    }
}
