package com.dorveno.bpexch;

import forms.LoginBinding;

import database.DatabaseRef;
import database.DatabaseRoot;

import app.listeners.EmailLoginClickListener;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import compat.BaseActivity;

public class EmailLogin extends BaseActivity {

    public FirebaseAuth auth;
    public String pendingEmail;
    public String pendingPassword;
    public ProgressDialog progressDialog;
    public LoginBinding binding;
    public boolean isLoginEnabled = true;
    public DatabaseRef dbRef;
    public static final int ZERO = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root must be a ConstraintLayout, because the cast after the lookups throws
        // otherwise.
        View view = getLayoutInflater().inflate(2131492894, null, false);
        int missingId;
        // Each required view is looked up in turn; a missing one leaves the block with its id set.
        bind:
        {
            missingId = 2131296469;
            TextView view1 = (TextView) com.bumptech.glide.e_2.l(view, missingId);
            if (view1 == null) {
                break bind;
            }
            missingId = 2131296577;
            TextView view2 = (TextView) com.bumptech.glide.e_2.l(view, missingId);
            if (view2 == null) {
                break bind;
            }
            missingId = 2131296661;
            Button button = (Button) com.bumptech.glide.e_2.l(view, missingId);
            if (button == null) {
                break bind;
            }
            missingId = 2131296662;
            TextView view3 = (TextView) com.bumptech.glide.e_2.l(view, missingId);
            if (view3 == null) {
                break bind;
            }
            missingId = 2131296878;
            Button button1 = (Button) com.bumptech.glide.e_2.l(view, missingId);
            if (button1 == null) {
                break bind;
            }
            missingId = 2131297010;
            TextInputLayout layout = (TextInputLayout) com.bumptech.glide.e_2.l(view, missingId);
            if (layout == null) {
                break bind;
            }
            missingId = 2131297014;
            TextInputLayout layout1 = (TextInputLayout) com.bumptech.glide.e_2.l(view, missingId);
            if (layout1 == null) {
                break bind;
            }
            ConstraintLayout root = (ConstraintLayout) view;
            // The binding is filled field by field in lookup order. The root view is not stored in
            // it and is only used by setContentView.
            LoginBinding loginBinding = new LoginBinding();
            loginBinding.firstText = view1;
            loginBinding.secondText = view2;
            loginBinding.firstButton = button;
            loginBinding.thirdText = view3;
            loginBinding.secondButton = button1;
            loginBinding.firstInput = layout;
            loginBinding.secondInput = layout1;
            binding = loginBinding;
            setContentView(root);
            auth = FirebaseAuth.getInstance();
            dbRef = DatabaseRoot.getInstance().getRootReference();
            progressDialog = new ProgressDialog(this);
            // The user cannot close this dialog, so every path that shows it has to dismiss it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait");

            ((Button) binding.firstButton).setOnClickListener(new EmailLoginClickListener(this, 0));
            ((Button) binding.secondButton).setOnClickListener(new EmailLoginClickListener(this, 1));
            ((TextView) binding.firstText).setOnClickListener(new EmailLoginClickListener(this, 2));
            ((TextView) binding.secondText).setOnClickListener(new EmailLoginClickListener(this, 3));
            return;
        }
        // This is reached only when a lookup returned null, and the exception names the resource
        // of the missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a showing dialog from outliving the activity window.
        progressDialog.dismiss();
    }


}
