/*
 * Shows the user's transactions as one list merged from four lists (pending, deposit, withdraw,
 * completed), next to action cards, a toolbar menu and account text. Static fields carry state
 * that other screens read: Website and Withdraw read the configuration and user record, and
 * onStart writes the two static strings into the view. onCreateView builds the binding, reads the
 * uid from the current FirebaseAuth user and attaches a listener on Info. It also shows a loading
 * dialog, creates the empty lists and wires the cards, menu and RecyclerView. updateList merges
 * into the adapter only once all four loaded flags are true. onDestroy detaches each listener it
 * holds and drops the binding.
 */
package com.dorveno.bpexch.fragments;

import auth.UserSession;

import sorting.ItemComparator;

import layouts.DashboardBinding;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.dashboard.DashboardNavClickListener;
import app.dashboard.AccountStatusListener;
import app.dashboard.ServiceStatusListener;

import app.model.AppSettings;
import app.model.ReportEntry;

import app.adapters.TransactionListState;

import handlers.PendingDepositListener;

import menu.MenuItemHandler;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.holders.FragmentHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collections;

public class DashboardFragment extends Fragment {

    /**
     * Static, so the values outlive this fragment; onStart copies both into text views, and until
     * they are assigned the views show empty text.
     */
    public static String balanceText = "";
    public static String statusText = "";
    /**
     * Both start as fresh objects rather than null, and other screens read them directly through
     * these static fields.
     */
    public static ReportEntry currentUser = new ReportEntry();
    public static AppSettings appConfig = new AppSettings();

    public DashboardBinding binding;
    public TransactionListState adapter;
    public PendingDepositListener pendingDepositListener;
    public FragmentHolder pendingWithdrawListener;
    public AccountStatusListener completedDepositListener;
    public ServiceStatusListener completedWithdrawListener, infoListener;
    public AccountStatusListener infoAdapter;
    public DatabaseReference database;
    public String uid;
    public ArrayList allItems;
    public ArrayList depositItems;
    /**
     * All four flags start false, and updateList merges only when every one of them is true.
     */
    public boolean depositLoaded;
    public boolean withdrawLoaded;
    public boolean completedLoaded;
    public boolean pendingLoaded;
    public ArrayList pendingItems;
    /**
     * Tracks whether showLoading actually showed the dialog; both methods flip it only when they
     * change the dialog, so a blocked show leaves it false and a blocked hide leaves it true for a
     * later retry.
     */
    public boolean loading = false;
    public ProgressDialog progressDialog;
    public FirebaseAuth auth;
    public ArrayList withdrawItems;
    public ArrayList completedItems;

    // Merges the four lists into the adapter once all of them have loaded.
    public static void updateList(DashboardFragment f) {
        // Runs on every call, and the loading flag makes repeat calls no-ops: with only the
        // pending flag set the dialog appears and stays, and the call that finds all four set
        // merges and then hides it.
        f.showLoading();
        if (f.depositLoaded && f.withdrawLoaded && f.completedLoaded && f.pendingLoaded) {
            // A new list is built on each complete call instead of clearing the old one, so the
            // adapter keeps its previous items until the assignment below.
            f.allItems = new ArrayList();
            // This append order is the final order on devices below API 24, where the sort is
            // skipped.
            f.allItems.addAll(f.pendingItems);
            f.allItems.addAll(f.depositItems);
            f.allItems.addAll(f.withdrawItems);
            f.allItems.addAll(f.completedItems);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Collections.sort(f.allItems, new ItemComparator(6));
            f.adapter.items = f.allItems;
            // Notifies every registered observer that the whole data set changed, which makes the
            // RecyclerView rebind all rows.
            f.adapter.mObservable.notifyChanged();
            // The empty-state view is shown only when the merged list has no entries.
            if (f.allItems.size() > 0) {
                ((FrameLayout) f.binding.emptyView).setVisibility(View.GONE);
            } else {
                ((FrameLayout) f.binding.emptyView).setVisibility(View.VISIBLE);
            }
            f.hideLoading();
        }
    }

    public final void hideLoading() {
        if (loading) {
            // Dismisses only while the fragment is attached to an activity that is not finishing;
            // if any check fails, loading stays true.
            if (progressDialog != null && progressDialog.isShowing() && isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                progressDialog.dismiss();
                loading = false;
            }
        }
    }

    public final void showLoading() {
        if (!loading) {
            // Shows only when the dialog exists, is not already up, and the host activity is
            // present and not finishing.
            if (progressDialog != null && !progressDialog.isShowing() && isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                progressDialog.show();
                loading = true;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated against the container for layout parameters but not attached, because the
        // fragment manager adds the returned view itself.
        View view = inflater.inflate(2131492938, container, false);
        // Discarded lookups still make view creation throw when the layout lacks those views.
        findRequired(view, 2131296263);
        MaterialCardView summaryCard = (MaterialCardView) findRequired(view, 2131296338);
        TextView summaryText = (TextView) findRequired(view, 2131296339);
        findRequired(view, 2131296359);
        MaterialCardView secondActionCard = (MaterialCardView) findRequired(view, 2131296379);
        findRequired(view, 2131296393);
        findRequired(view, 2131296394);
        TextView valueText = (TextView) findRequired(view, 2131296470);
        findRequired(view, 2131296472);
        MaterialCardView thirdActionCard = (MaterialCardView) findRequired(view, 2131296484);
        findRequired(view, 2131296504);
        FrameLayout emptyView = (FrameLayout) findRequired(view, 2131296629);
        MaterialCardView firstActionCard = (MaterialCardView) findRequired(view, 2131296630);
        findRequired(view, 2131296631);
        findRequired(view, 2131296632);
        findRequired(view, 2131296641);
        LottieAnimationView pauseAnimation = (LottieAnimationView) findRequired(view, 2131296659);
        findRequired(view, 2131296784);
        TextView statusView = (TextView) findRequired(view, 2131296795);
        findRequired(view, 2131296805);
        findRequired(view, 2131296806);
        TextView detailText = (TextView) findRequired(view, 2131296807);
        MaterialCardView detailCard = (MaterialCardView) findRequired(view, 2131296808);
        MaterialCardView infoCard = (MaterialCardView) findRequired(view, 2131296809);
        TextView infoText = (TextView) findRequired(view, 2131296810);
        ConstraintLayout root = (ConstraintLayout) view;
        LottieAnimationView headerAnimation = (LottieAnimationView) findRequired(view, 2131296935);
        MaterialToolbar toolbar = (MaterialToolbar) findRequired(view, 2131296965);
        RecyclerView recyclerView = (RecyclerView) findRequired(view, 2131296979);
        TextView balanceView = (TextView) findRequired(view, 2131297013);
        MaterialCardView fourthActionCard = (MaterialCardView) findRequired(view, 2131297038);
        binding = new DashboardBinding(root, summaryCard, summaryText, secondActionCard, valueText,
                thirdActionCard, emptyView, firstActionCard, pauseAnimation, statusView,
                detailText, detailCard, infoCard, infoText, headerAnimation,
                toolbar, recyclerView, balanceView, fourthActionCard);

        auth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance().getReference();
        // Requires a signed-in user, and the cast requires FirebaseAuth's current user object to
        // be a UserSession.
        uid = ((UserSession) auth.currentUser).info.uid;

        infoListener = new ServiceStatusListener(this, 0);
        // Attached on every view creation; onDestroy removes it from the same Info path.
        database.child("Info").addValueListener(infoListener);

        Context context = getContext();
        // Not cancelable and shown at once; in this class only updateList's merge branch and
        // onDestroy dismiss it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Fetching user data");
        progressDialog.setCancelable(false);
        showLoading();

        // updateList reads all four lists, so they exist before the fragment returns its view.
        pendingItems = new ArrayList();
        depositItems = new ArrayList();
        withdrawItems = new ArrayList();
        completedItems = new ArrayList();

        ((MaterialCardView) binding.firstActionCard).setOnClickListener(new DashboardNavClickListener(this, 0));

        if (binding != null) {
            ((MaterialCardView) binding.secondActionCard).setOnClickListener(new DashboardNavClickListener(this, 1));
            ((MaterialCardView) binding.thirdActionCard).setOnClickListener(new DashboardNavClickListener(this, 2));
            ((MaterialCardView) binding.fourthActionCard).setOnClickListener(new DashboardNavClickListener(this, 3));

            context = getContext();
            // Starts with no items; updateList later replaces its items with the merged list.
            adapter = new TransactionListState(context);
            context = getContext();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
            ((RecyclerView) binding.recyclerView).setAdapter(adapter);
            ((MaterialToolbar) binding.toolbar).setOnMenuItemClickListener(new MenuItemHandler(this, 25));
        }

        return (ConstraintLayout) binding.root;
    }

    // Looks up a view of the inflated layout and fails when the layout lacks it.
    private static View findRequired(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onDestroy() {
        hideLoading();
        // hideLoading keeps the dialog while the activity finishes; it must not outlive it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // After this, showLoading and hideLoading find a null dialog and do nothing.
        progressDialog = null;

        // Each listener is removed from the same path it watches and then nulled; listeners that
        // were never set are skipped.
        if (pendingDepositListener != null) {
            database.child("PendingDeposit").child(uid).removeListener(pendingDepositListener);
            pendingDepositListener = null;
        }
        if (pendingWithdrawListener != null) {
            database.child("PendingWithdraw").child(uid).removeListener(pendingWithdrawListener);
            pendingWithdrawListener = null;
        }
        if (completedDepositListener != null) {
            database.child("CompletedDeposit").child(uid).removeListener(completedDepositListener);
            completedDepositListener = null;
        }
        if (completedWithdrawListener != null) {
            database.child("CompletedWithdraw").child(uid).removeListener(completedWithdrawListener);
            completedWithdrawListener = null;
        }
        if (infoListener != null) {
            database.child("Info").removeListener(infoListener);
            infoListener = null;
        }
        if (infoAdapter != null) {
            database.child("UserDetails").child(uid).removeListener(infoAdapter);
            infoAdapter = null;
        }
        // Releases the view references held by this fragment instance.
        binding = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pausing swaps the value text for the pause animation.
        super.onPause();
        ((LottieAnimationView) binding.pauseAnimation).setVisibility(View.VISIBLE);
        ((TextView) binding.valueText).setVisibility(View.GONE);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((TextView) binding.userText).setText(balanceText);
        ((TextView) binding.passText).setText(statusText);
    }

}
