/*
 * Fills a profile form from the static DashboardFragment.currentUser, if it is set, and wires the
 * toolbar and logoutButton to ProfileClickListener with 0 and 1. Eight views are required, and the
 * first missing one is named in the thrown exception. The fields are filled only once, in
 * onCreate, so later changes to currentUser are not shown. onDestroy cancels resendTimer when it
 * is set.
 */
package com.dorveno.bpexch;

import profile.ProfileBinding;

import app.listeners.ProfileClickListener;

import app.model.ReportEntry;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorveno.bpexch.fragments.DashboardFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import base.InputHost;

import androidx.viewbinding.ViewBindings;

public class UserProfile extends InputHost {
	public static final int NO_FLAG = 0;
	public ProfileBinding binding;
	public FirebaseAuth auth;
	/**
	 * Not assigned in this class; onDestroy cancels it only when it is non-null.
	 */
	public CountDownTimer resendTimer;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(2131492905, null, false);
		// missingId is updated before each lookup, so the exception reports the first absent view.
		int missingId = 2131296367;
		TextInputLayout eopLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296367);
		if (eopLayout != null) {
			missingId = 2131296404;
			TextInputLayout bpLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296404);
			if (bpLayout != null) {
				missingId = 2131296405;
				TextInputLayout buLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296405);
				if (buLayout != null) {
					missingId = 2131296584;
					TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296584);
					if (nameLayout != null) {
						missingId = 2131296751;
						MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131296751);
						if (toolbar != null) {
							missingId = 2131296877;
							MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131296877);
							if (button != null) {
								missingId = 2131297016;
								TextView versionView = (TextView) ViewBindings.findChildViewById(view, 2131297016);
								if (versionView != null) {
									missingId = 2131297034;
									TextInputLayout wnoLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131297034);
									if (wnoLayout != null) {
										LinearLayout rootLayout = (LinearLayout) view;
										binding = new ProfileBinding(rootLayout, eopLayout, bpLayout, buLayout, nameLayout,
												toolbar, button, versionView, wnoLayout);
										setContentView(rootLayout);
										auth = FirebaseAuth.getInstance();
										// When currentUser is null, every field keeps its layout
										// default.
										ReportEntry cu= DashboardFragment.currentUser;
										if(cu!=null)
										{
											String email = cu.getEop();
											if (email != null) {
												int atIndex = email.indexOf("@");
												if (email.endsWith("@app.com")) {
													((TextInputLayout) binding.eopLayout).getEditText().setText(email.substring(0, atIndex));
												} else {
													((TextInputLayout) binding.eopLayout).getEditText().setText(email);
												}
											}
											((TextInputLayout) binding.nameLayout).getEditText().setText(DashboardFragment.currentUser.getN());
											((TextInputLayout) binding.wnoLayout).getEditText().setText(DashboardFragment.currentUser.getWno());
											if(DashboardFragment.currentUser.getBu()!=null)
											{
												((TextInputLayout) binding.buLayout).getEditText().setText(DashboardFragment.currentUser.getBu());
											}
											if(DashboardFragment.currentUser.getBp()!=null)
											{
												((TextInputLayout) binding.bpLayout).getEditText().setText(DashboardFragment.currentUser.getBp());
											}
										}
										((MaterialToolbar) binding.toolbar).setOnClickListener(new ProfileClickListener(this, 0));
										((TextView) binding.versionText).setText("Version 4.5");
										((MaterialButton) binding.logoutButton).setOnClickListener(new ProfileClickListener(this, 1));
										return;
									}
								}
							}
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Guarded because nothing in this class starts the timer.
		if (resendTimer != null) {
			resendTimer.cancel();
		}
	}
}
