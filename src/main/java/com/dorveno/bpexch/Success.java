/*
 * Shows the text passed in the MSG extra and wires the image button to a MultiActionClickListener.
 * The layout must contain three views, two of which are stored with the root in an
 * AnnouncementBinding; the first missing one is named in the thrown exception.
 */
package com.dorveno.bpexch;

import app.binding.AnnouncementBinding;

import app.listeners.MultiActionClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import base.InputHost;

public class Success extends InputHost {
	public static final int NO_FLAG = 0;
	public AnnouncementBinding binding;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(2131492902, null, false);
		int missingId = 2131296446;
		ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131296446);
		if (imageButton != null) {
			missingId = 2131296828;
			TextView messageView = (TextView) ViewBindings.findChildViewById(view, 2131296828);
			if (messageView != null) {
				missingId = 2131296918;
				// Checked for presence only; this view is not stored in the binding.
				if (ViewBindings.findChildViewById(view, 2131296918) != null) {
					ConstraintLayout rootLayout = (ConstraintLayout) view;
					binding = new AnnouncementBinding(rootLayout, imageButton, messageView, 18);
					setContentView(rootLayout);
					// A missing MSG extra gives null, which TextView shows as empty text.
					String mess= getIntent().getStringExtra("MSG");
					((TextView) binding.messageText).setText(mess);
					((ImageButton) binding.actionButton).setOnClickListener(new MultiActionClickListener(this, 6));
					return;
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
}
