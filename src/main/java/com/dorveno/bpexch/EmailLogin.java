/*
 * Runs the email sign-in screen. It inflates the layout, requires seven child views, copies them
 * into a LoginBinding field by field, and sets up FirebaseAuth, a database reference and a
 * non-cancelable progress dialog. Four EmailLoginClickListener instances, each given this activity
 * and an index from 0 to 3, handle the login button, register button, toggle text and forgot text.
 * The dialog is dismissed in onDestroy.
 */
package com.dorveno.bpexch;

import forms.LoginBinding;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.listeners.EmailLoginClickListener;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import base.InputHost;

public class EmailLogin extends InputHost {

    public FirebaseAuth auth;
    public String pendingEmail;
    public String pendingPassword;
    public ProgressDialog progressDialog;
    public LoginBinding binding;
    public boolean isLoginEnabled = true;
    public DatabaseReference dbRef;
    public static final int ZERO = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the returned view is the layout's own root,
        // cast to ConstraintLayout after every lookup succeeds.
        View view = getLayoutInflater().inflate(2131492894, null, false);
        int missingId;
        // Each required view is looked up in turn; a missing one leaves the block with its id set.
        bind:
        {
            // Lookups run in a fixed order, and missingId is set before each one, so a failed
            // lookup leaves the block with that view's id.
            missingId = 2131296469;
            TextView view1 = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (view1 == null) {
                break bind;
            }
            missingId = 2131296577;
            TextView view2 = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (view2 == null) {
                break bind;
            }
            missingId = 2131296661;
            Button button = (Button) ViewBindings.findChildViewById(view, missingId);
            if (button == null) {
                break bind;
            }
            missingId = 2131296662;
            TextView view3 = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (view3 == null) {
                break bind;
            }
            missingId = 2131296878;
            Button button1 = (Button) ViewBindings.findChildViewById(view, missingId);
            if (button1 == null) {
                break bind;
            }
            missingId = 2131297010;
            TextInputLayout layout = (TextInputLayout) ViewBindings.findChildViewById(view, missingId);
            if (layout == null) {
                break bind;
            }
            missingId = 2131297014;
            TextInputLayout layout1 = (TextInputLayout) ViewBindings.findChildViewById(view, missingId);
            if (layout1 == null) {
                break bind;
            }
            ConstraintLayout root = (ConstraintLayout) view;
            // Each binding field is set before the listeners are attached, because the listeners
            // are registered on the views read back from these fields.
            LoginBinding loginBinding = new LoginBinding();
            loginBinding.toggleText = view1;
            loginBinding.forgotText = view2;
            loginBinding.loginButton = button;
            loginBinding.titleText = view3;
            loginBinding.registerButton = button1;
            loginBinding.emailLayout = layout;
            loginBinding.passwordLayout = layout1;
            binding = loginBinding;
            setContentView(root);
            // FirebaseAuth and the database root are resolved once, here, and kept in public
            // fields.
            auth = FirebaseAuth.getInstance();
            dbRef = FirebaseDatabase.getInstance().getReference();
            progressDialog = new ProgressDialog(this);
            // Not cancelable, so the back key does not close the wait dialog while it is shown.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait");

            ((Button) binding.loginButton).setOnClickListener(new EmailLoginClickListener(this, 0));
            ((Button) binding.registerButton).setOnClickListener(new EmailLoginClickListener(this, 1));
            ((TextView) binding.toggleText).setOnClickListener(new EmailLoginClickListener(this, 2));
            ((TextView) binding.forgotText).setOnClickListener(new EmailLoginClickListener(this, 3));
            // Returning here skips the exception below. The listeners just attached use index 0
            // for login, 1 for register, 2 for the toggle text and 3 for the forgot text.
            return;
        }
        // missingId holds the id of the first view that was not found, and its resource name is
        // added to the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it does not outlive the activity's window, even if it was
        // never shown.
        progressDialog.dismiss();
    }


}
