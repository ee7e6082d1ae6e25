/*
 * Shows an input field and a button; a click on the button is handled by MultiActionClickListener
 * with action 2. onCreate inflates the layout, checks its three required views in order, and wraps
 * the root, button and input in an AnnouncementBinding. It also keeps a FirebaseAuth instance in a
 * public field. A missing view stops onCreate with a NullPointerException that names it.
 */
package com.dorveno.bpexch;

import app.binding.AnnouncementBinding;

import app.listeners.MultiActionClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import base.InputHost;

public class ForgotEmail extends InputHost
{
    public static final int INIT_FLAG;
    public AnnouncementBinding binding;
    public FirebaseAuth auth;

    static {
        INIT_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492896, null, false);
        // missingId tracks the ID being looked up, so the final exception names the first absent
        // view. The first view is only checked for presence and is not stored.
        int missingId = 2131296360;
        if (ViewBindings.findChildViewById(view, 2131296360) != null) {
            missingId = 2131296578;
            Button button = (Button) ViewBindings.findChildViewById(view, 2131296578);
            if (button != null) {
                missingId = 2131297011;
                TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131297011);
                if (inputLayout != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new AnnouncementBinding(root, button, inputLayout, 17);
                    setContentView(root);

                    auth = FirebaseAuth.getInstance();

                    ((Button) binding.button).setOnClickListener(new MultiActionClickListener(this,2));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
