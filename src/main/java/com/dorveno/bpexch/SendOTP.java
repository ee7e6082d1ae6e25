/*
 * Sets up a single-input screen. It inflates the layout, requires four views and stores three of
 * them with the root in a MatchesBinding. It then attaches a MultiActionClickListener to the image
 * button and an InputTextWatcher to the edit text inside phoneNumberLayout.
 */
package com.dorveno.bpexch;

import layouts.MatchesBinding;

import app.listeners.InputTextWatcher;
import app.listeners.MultiActionClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import base.InputHost;

public class SendOTP extends InputHost {
	public static final int NO_FLAG = 0;
	public MatchesBinding binding;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(2131492900, null, false);
		// Each missingId update comes before its lookup, so the exception names the first absent
		// view.
		int missingId = 2131296549;
		TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296549);
		if (phoneLayout != null) {
			missingId = 2131296649;
			ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131296649);
			if (imageButton != null) {
				missingId = 2131296815;
				// This view must exist but is not kept in the binding.
				if (ViewBindings.findChildViewById(view, 2131296815) != null) {
					missingId = 2131296869;
					MaterialButton sendButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296869);
					if (sendButton != null) {
						ConstraintLayout rootLayout = (ConstraintLayout) view;
						binding = new MatchesBinding(rootLayout, phoneLayout, imageButton, sendButton, 21);
						setContentView(rootLayout);
						((ImageButton) binding.actionButton).setOnClickListener(new MultiActionClickListener(this, 5));
						TextInputLayout inputLayout=(TextInputLayout) binding.phoneNumberLayout;
						// getEditText is used without a null check, so the input layout must
						// contain an edit text.
						inputLayout.getEditText().addTextChangedListener(new InputTextWatcher(this, 0));
						return;
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
}
