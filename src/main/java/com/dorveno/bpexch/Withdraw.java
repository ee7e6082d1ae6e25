/*
 * Builds the withdrawal screen and watches the signed-in user's pending withdrawal record in the
 * Firebase Realtime Database. onCreate inflates and checks the layout, wraps the named views in a
 * WithdrawBinding and creates four progress dialogs. It then needs the configuration and user
 * record that DashboardFragment holds in static fields: without them it shows a toast and stops
 * before attaching anything. Otherwise it attaches a value listener on PendingWithdraw/<uid>, plus
 * one shared text-watcher class and one shared click-listener class, each told its role by an
 * integer. onDestroy detaches the same listener instance from the same path and dismisses every
 * dialog.
 */
package com.dorveno.bpexch;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.listeners.WithdrawClickListener;
import app.listeners.InputTextWatcher;

import screens.WithdrawBinding;

import app.binding.AnnouncementBinding;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorveno.bpexch.fragments.DashboardFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import base.InputHost;

public class Withdraw extends InputHost {
    public WithdrawBinding binding;
    public DatabaseReference database;
    public boolean pendingFlag;
    public ProgressDialog pendingCheckDialog, pendingDialog, loadingDialog;
    public ProgressDialog dialog;
    public String requestText;
    /**
     * Set only after the shared-state check passes, so it stays null when onCreate returns early.
     */
    public String uid;
    /**
     * Kept so onDestroy can detach the very instance it attached; it stays null unless uid was
     * non-null, which lets onDestroy skip removal.
     */
    public AnnouncementBinding pendingListener;
    public boolean submitting = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(2131492908, null, false);
        // Lookups whose results are discarded still make onCreate throw when the layout lacks
        // those views.
        findRequired(root, 2131296306);
        findRequired(root, 2131296307);
        TextInputLayout firstInputLayout = (TextInputLayout) findRequired(root, 2131296313);
        TextInputLayout secondInputLayout = (TextInputLayout) findRequired(root, 2131296336);
        TextInputEditText inputText = (TextInputEditText) findRequired(root, 2131296350);
        findRequired(root, 2131296351);
        findRequired(root, 2131296361);
        TextInputLayout thirdInputLayout = (TextInputLayout) findRequired(root, 2131296380);
        MaterialRadioButton firstRadio = (MaterialRadioButton) findRequired(root, 2131296381);
        Button firstButton = (Button) findRequired(root, 2131296420);
        findRequired(root, 2131296438);
        MaterialRadioButton secondRadio = (MaterialRadioButton) findRequired(root, 2131296527);
        findRequired(root, 2131296542);
        findRequired(root, 2131296543);
        TextView firstText = (TextView) findRequired(root, 2131296547);
        MaterialRadioButton thirdRadio = (MaterialRadioButton) findRequired(root, 2131296637);
        findRequired(root, 2131296841);
        LottieAnimationView animation = (LottieAnimationView) findRequired(root, 2131296959);
        findRequired(root, 2131296966);
        TextView secondText = (TextView) findRequired(root, 2131297039);
        TextView thirdText = (TextView) findRequired(root, 2131297040);
        Button secondButton = (Button) findRequired(root, 2131297041);
        findRequired(root, 2131297042);
        MaterialCardView firstCard = (MaterialCardView) findRequired(root, 2131297043);
        findRequired(root, 2131297044);
        ConstraintLayout container = (ConstraintLayout) findRequired(root, 2131297045);
        MaterialCardView secondCard = (MaterialCardView) findRequired(root, 2131297048);
        TextView fourthText = (TextView) findRequired(root, 2131297049);
        // The inflated root itself is the ScrollView, so the layout's top element must be one or
        // this cast fails.
        ScrollView scrollView = (ScrollView) root;
        binding = new WithdrawBinding(scrollView, firstInputLayout, secondInputLayout, inputText,
                thirdInputLayout, firstRadio, firstButton, secondRadio, firstText, thirdRadio, animation,
                secondText, thirdText, secondButton, firstCard, container, secondCard, fourthText);
        setContentView(scrollView);

        // All dialogs are created before the early return below, so onDestroy can dismiss them
        // even when onCreate stops there.
        pendingCheckDialog = new ProgressDialog(this);
        database = FirebaseDatabase.getInstance().getReference();
        pendingDialog = new ProgressDialog(this);
        loadingDialog = new ProgressDialog(this);
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait");
        // Not cancelable, so a back press cannot close it while it is showing.
        dialog.setCancelable(false);

        // On this path the layout stays visible but no text watcher or click listener is attached,
        // so the options and confirm button do nothing.
        if (DashboardFragment.appConfig == null ||
                DashboardFragment.currentUser == null) {
            Toast.makeText(this, "Please close application and re-open it.", Toast.LENGTH_SHORT).show();
            return;
        }

        uid = DashboardFragment.currentUser.getUid();

        pendingCheckDialog.setCancelable(false);
        pendingCheckDialog.setMessage("Checking pending requests");
        if (uid != null) {
            // Shown just before the listener is attached and not cancelable, so the screen is
            // blocked until some code dismisses it.
            pendingCheckDialog.show();
            pendingListener = new AnnouncementBinding(14, this, uid, false);
            // The path is PendingWithdraw/<uid>; onDestroy rebuilds exactly this path to remove
            // the listener.
            database.child("PendingWithdraw").child(uid).addValueListener(pendingListener);
        }

        binding.amountInput.addTextChangedListener(new InputTextWatcher(this, 2));
        
        // All four views share one listener class; the integer picks which action that instance
        // performs.
        binding.easyPaisaOption.setOnClickListener(new WithdrawClickListener(this, 0));
        binding.jazzCashOption.setOnClickListener(new WithdrawClickListener(this, 1));
        binding.otherBankOption.setOnClickListener(new WithdrawClickListener(this, 2));
        binding.confirmButton.setOnClickListener(new WithdrawClickListener(this, 3));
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
        super.onDestroy();
        // The pending-request listener stops with the screen.
        if (pendingListener != null) {
            // uid is non-null here, since pendingListener is only created after the uid check in
            // onCreate.
            database.child("PendingWithdraw").child(uid).removeListener(pendingListener);
        }
        // Every dialog exists at this point, because onCreate creates all four before any early
        // return.
        dialog.dismiss();
        pendingCheckDialog.dismiss();
        pendingDialog.dismiss();
        loadingDialog.dismiss();
    }

}
