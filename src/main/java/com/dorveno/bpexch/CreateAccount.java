/*
 * Builds the account-creation screen. It inflates a layout and checks that four required child
 * views exist, then wraps three of them and the root in a MatchesBinding. It then sets up the
 * authentication, database and progress-dialog objects. A messaging token is requested on the
 * messaging executor, and its completion goes to a CreateAccountCompleteListener. The button's
 * clicks go to a MultiActionClickListener. Both listeners receive this activity instance. The
 * progress dialog is created here and dismissed in onDestroy.
 */
package com.dorveno.bpexch;

import layouts.MatchesBinding;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.listeners.CreateAccountCompleteListener;
import app.listeners.MultiActionClickListener;

import background.BackgroundTask;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import base.InputHost;

public class CreateAccount extends InputHost {
    public MatchesBinding binding;
    public boolean isProcessing;
    public boolean isSubmitted;
    public String email = null;
    public String password = null;
    public String message;
    public FirebaseUser currentUser;
    public DatabaseReference dbRef;
    public ProgressDialog progressDialog;
    public static final int ZERO = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and not attached, so the returned view is the
        // layout's own top view, which is cast to ConstraintLayout once every lookup succeeds.
        View view = getLayoutInflater().inflate(2131492892, null, false);
        int missingId;
        // Each required view is looked up in turn; a missing one leaves the block with its id set.
        bind:
        {
            // This first view is only checked for presence; its lookup result is not kept or
            // passed to the binding.
            missingId = 2131296362;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131296565;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, missingId);
            if (button == null) {
                break bind;
            }
            missingId = 2131296583;
            TextInputLayout layout = (TextInputLayout) ViewBindings.findChildViewById(view, missingId);
            if (layout == null) {
                break bind;
            }
            missingId = 2131297033;
            TextInputLayout layout1 = (TextInputLayout) ViewBindings.findChildViewById(view, missingId);
            if (layout1 == null) {
                break bind;
            }
            ConstraintLayout root = (ConstraintLayout) view;
            // The binding receives the root, the button and both input layouts in this order; the
            // click listener below is attached through binding.button.
            binding = new MatchesBinding(root, button, layout, layout1, 20);
            setContentView(root);
            FirebaseAuth auth = FirebaseAuth.getInstance();

            // currentUser is read once, at creation; nothing in this class updates the field
            // afterwards.
            currentUser = auth.currentUser;
            dbRef = FirebaseDatabase.getInstance().getReference();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Creating your account");
            // Not cancelable, so the back key does not close the dialog while it is showing.
            progressDialog.setCancelable(false);
            FirebaseMessaging messaging;
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
            }
            // Request the messaging token on the messaging executor.
            TaskCompletionSource tokenSource = new TaskCompletionSource<>();
            // The completion listener is attached to the source's task, so it runs once the source
            // is completed, even if that happened before the listener was added.
            messaging.initExecutor.execute(new BackgroundTask(12, messaging, tokenSource));
            tokenSource.getTask().addOnCompleteListener(new CreateAccountCompleteListener(this, 0));

            ((MaterialButton) binding.button).setOnClickListener(new MultiActionClickListener(this, 0));
            // Returning here skips the exception below, which is reached only through a break out
            // of the block.
            return;
        }
        // missingId still holds the id of the first view that was not found, so its resource name
        // goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        progressDialog.dismiss();
    }

}
