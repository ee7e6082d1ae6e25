/*
 * Displays the MAINTENANCEMSG intent extra in a single text view, and throws a
 * NullPointerException naming that view if the layout lacks it.
 */
package com.dorveno.bpexch;

import screens.MessageBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import base.InputHost;

public class UnderMaintainance extends InputHost {
	public MessageBinding binding;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The layout is inflated and bound before super.onCreate; setContentView runs only after
		// it.
		View view = getLayoutInflater().inflate(2131492903, null, false);
		TextView messageView = (TextView) ViewBindings.findChildViewById(view, 2131297000);
		if (messageView == null) {
			String resourceName = view.getResources().getResourceName(2131297000);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		binding = new MessageBinding((ConstraintLayout) view, messageView);
		super.onCreate(savedInstanceState);
		setContentView(binding.root);
		String mess= getIntent().getStringExtra("MAINTENANCEMSG");
		binding.messageText.setText(mess);
	}
	
}
