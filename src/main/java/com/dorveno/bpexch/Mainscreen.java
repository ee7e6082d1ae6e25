/*
 * Hosts the main screen: a bottom navigation bar over a fragment container, with fragments swapped
 * in by replaceFragment. onCreate connects to the Firebase database root and auth, gets a shared
 * app-update manager, and attaches a listener to the .info/connected location that stays until
 * onDestroy. Each onResume registers the install-state listener and queries update info, and for a
 * signed-in user it listens on that user's UserMessage node. onPause drops that message listener,
 * so resumes never stack them. showUpdateSnackbar places its notice through SnackbarManager
 * directly.
 */
package com.dorveno.bpexch;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.view.QueryParams;

import app.listeners.MultiClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.ResolutionSuccessListener;
import app.listeners.ScreenHolder;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import app.holders.FragmentHolder;

import common.UpdateComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.auth.FirebaseAuth;

import base.InputHost;

import update.ContextModule;
import update.UpdateComponentHolder;

import navigation.SelectionListener;

import events.ValueListener;

import auth.UserSession;

public class Mainscreen extends InputHost {
	
	public static final int NO_FLAG = 0;
	/**
	 * Holds the inflated root layout and, in target, the bottom navigation view; it is set only
	 * after every required view has been found.
	 */
	public FragmentHolder binding;
	public ProgressDialog progressDialog;
	public FirebaseAuth auth;
	public DatabaseReference rootRef;
	public AppUpdateManager appUpdateManager;
	/**
	 * Set on the first onResume, so the ResolutionSuccessListener built with 1 is attached once
	 * per activity instance, while the one built with 0 is attached on every resume.
	 */
	public boolean updateChecked = false;
	public long lastBackPressTime = 0L;
	/**
	 * Registered with appUpdateManager in every onResume and unregistered in onDestroy, both under
	 * the manager's monitor.
	 */
	public final ScreenHolder installStateListener = new ScreenHolder(this);
	/**
	 * Listener on .info/connected, added in onCreate and removed in onDestroy.
	 */
	public FragmentHolder connectionListener;
	/**
	 * Non-null only between an onResume with a signed-in user and the next onPause; onPause checks
	 * it to decide whether anything needs removing.
	 */
	public ValueListener messageListener;
	public DatabaseReference messageRef;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(2131492899, null, false);
		// missingId always names the view being looked up, so the exception at the end reports the
		// first absent view; e.g. if the navigation view exists but the container does not, the
		// message names R.id.fragmentcontainer.
		int missingId = 2131296399;
		BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(view, 2131296399);
		if (bottomNav != null) {
			missingId = R.id.fragmentcontainer;
			// The container is only checked for presence; replaceFragment later places fragments
			// into it by id.
			if (ViewBindings.findChildViewById(view, R.id.fragmentcontainer) != null) {
				ConstraintLayout rootLayout = (ConstraintLayout) view;
				binding = new FragmentHolder(16, rootLayout, bottomNav);
				setContentView(rootLayout);
				rootRef = FirebaseDatabase.getInstance().getReference();
				auth = FirebaseAuth.getInstance();
				UpdateComponent component;
				// The update component is a process-wide singleton, created lazily under the
				// holder's class lock, so two activities starting together cannot both build one.
				synchronized (UpdateComponentHolder.class) {
					if (UpdateComponentHolder.instance == null) {
						Context applicationContext = getApplicationContext();
						// Prefers the application context so the singleton does not hold on to
						// this activity; the activity is used only if that context is null.
						ContextModule contextHolder = new ContextModule(
							applicationContext == null ? this : applicationContext);
						UpdateComponentHolder.instance = new UpdateComponent(contextHolder);
					}
					component = UpdateComponentHolder.instance;
				}
				appUpdateManager = component.provider.get();
				// Created non-cancelable and not shown here; dismissProgress hides it, and
				// onDestroy calls that.
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage("Checking Internet connection" );
				progressDialog.setCancelable(false);
				// The steps below build a reference to .info/connected by hand: validate the path
				// string, append it to the empty root path, then wrap it with the same repo as
				// rootRef.
				Repo repo = (Repo) rootRef.repo;
				Path rootPath = new Path("");
				QueryParams defaults = QueryParams.DEFAULT_PARAMS;
				// The root path is empty, so the root-path validation branch is the one that runs.
				if (rootPath.isEmpty()) {
					Validation.validateRootPathString(".info/connected");
				} else {
					Validation.validatePathString(".info/connected");
				}
				Path connectedPath = rootPath.child(new Path(".info/connected"));
				connectionListener = new FragmentHolder(this, 15);
				new DatabaseReference(repo, connectedPath).addValueListener(connectionListener);
				((BottomNavigationView) binding.target).setOnItemSelectedListener(new SelectionListener(this, 22));
				return;
			}
		}
		// Reached only when a required view is missing; getResourceName turns missingId into a
		// readable name for the message.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	@Override
	public final void onResume()
	{
		super.onResume();
		AppUpdateManager manager = appUpdateManager;
		ScreenHolder listener = this.installStateListener;
		// Registration happens under the manager's monitor, matching the unregister in onDestroy.
		synchronized (manager) {
			manager.listenerRegistry.register(listener);
		}
		if (!updateChecked) {
			updateChecked = true;
			appUpdateManager.getUpdateInfo().addOnSuccessListener(new ResolutionSuccessListener(this, 1));
		}
		// Attached on every resume, so each return to the screen queries update info again.
		appUpdateManager.getUpdateInfo().addOnSuccessListener(new ResolutionSuccessListener(this, 0));
		// With no signed-in user, no message listener is added and messageListener stays null, so
		// onPause skips removal.
		if(auth.getCurrentUser()==null)
		{
			return;
		}
		UserSession sess=(UserSession)auth.getCurrentUser();
		// Listens on UserMessage/<uid> for the current user only, until onPause removes it.
		messageRef = rootRef.child("UserMessage").child(sess.info.uid);
		messageListener = new ValueListener(this, 15);
		messageRef.addValueListener(messageListener);
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		// Cleared after removal, so a second onPause without a resume in between does nothing.
		if (messageListener != null) {
			messageRef.removeListener(messageListener);
			messageListener = null;
		}
	}
	
	
	/**
	 * Replaces the container's fragment with fragment under tag ress, unless the current one has
	 * the same class; e.g. two calls with new instances of one Fragment class replace only once.
	 */
	public final void replaceFragment(Fragment fragment,String ress){
		Fragment myFrag=(Fragment)getSupportFragmentManager().findFragmentById(R.id.fragmentcontainer);
		if(myFrag!=null)
		{
			if(myFrag.getClass().equals(fragment.getClass()))
			{
				return ;
			}
		}
		FragmentManager fragmentManager =getSupportFragmentManager();
		// No back-stack entry is recorded for this transaction.
		BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
		// 2 is the replace operation
		fragmentTransaction.doAddOp(R.id.fragmentcontainer,fragment,ress,2);
		// commitInternal(true) is the path commitAllowingStateLoss takes, so committing after
		// state has been saved does not throw.
		fragmentTransaction.commitInternal(true);
	}
	
	@Override
	public final void onDestroy() {
		
		// The dialog is dismissed first, so it is not left showing on a destroyed activity.
		dismissProgress();
		// Removal goes through a new reference to the same .info/connected path, using the
		// listener added in onCreate.
		FirebaseDatabase.getInstance().getReference(".info/connected").removeListener(connectionListener);
		AppUpdateManager manager = appUpdateManager;
		ScreenHolder listener = this.installStateListener;
		synchronized (manager) {
			manager.listenerRegistry.unregister(listener);
		}
		super.onDestroy();
	}
	
	/**
	 * Dismisses only while the dialog is showing. An exception from dismiss is printed, not
	 * rethrown.
	 */
	public final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Builds an indefinite "Update downloaded" snackbar with a RESTART action and hands it to
	 * SnackbarManager.
	 */
	public final void showUpdateSnackbar()
	{
		
		View view =this.findViewById(android.R.id.content);
		
		// Find the appropriate parent view
		ViewGroup parent = null;
		View v = view;
		// A CoordinatorLayout, or the FrameLayout whose id is android.R.id.content, ends the walk;
		// any other FrameLayout is kept as a fallback while the walk climbs to the root.
		while (true) {
			if (v instanceof CoordinatorLayout) {
				parent = (ViewGroup) v;
				break;
			} else if (v instanceof FrameLayout) {
				if (v.getId() == android.R.id.content) {
					parent = (ViewGroup) v;
					break;
				}
				parent = (ViewGroup) v;
			}
			
			if (v != null) {
				ViewParent parentView = v.getParent();
				v = parentView instanceof View ? (View) parentView : null;
			}
			
			if (v == null) {
				break;
			}
		}
		
		// Happens only when no CoordinatorLayout or FrameLayout lies on the path to the root.
		if (parent == null) {
			throw new IllegalArgumentException(
			"No suitable parent found from the given view. Please provide a valid view."
			);
		}
		
		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		TypedArray attrs = context.obtainStyledAttributes(Snackbar.SNACKBAR_ATTRS);
		// -1 is returned when the theme lacks the attribute; if either one is missing, the first
		// layout below is used.
		int snackbarLayoutResId = attrs.getResourceId(0, -1);
		int actionLayoutResId = attrs.getResourceId(1, -1);
		attrs.recycle();
		
		SnackbarContentLayout content;
		if ((snackbarLayoutResId == -1) || (actionLayoutResId == -1)) {
			content = (SnackbarContentLayout) inflater.inflate(
			2131492922,
			parent,
			false
			);
		} else {
			content = (SnackbarContentLayout) inflater.inflate(
			2131492985,
			parent,
			false
			);
		}
		
		// The content layout is passed both as the snackbar's content view and as the callback
		// that animates it.
		Snackbar snackbar = new Snackbar(
			context,
			parent,
			content,
			content
		);
		
		SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.view.getChildAt(0);
		TextView title = contentLayout.getMessageView();
		title.setText("Update downloaded");
		
		// With LENGTH_INDEFINITE the accessibility adjustment below is skipped, so the snackbar
		// stays until it is dismissed or replaced.
		int duration = Snackbar.LENGTH_INDEFINITE;
		snackbar.duration = duration;
		
		MultiActionClickListener listener = new MultiActionClickListener(this, 4);
		Button actionButton = (Button) contentLayout.getActionView();
		
		String buttonText = "RESTART";
		// The label is a non-empty constant, so the action branch always runs.
		boolean shouldShowButton = !TextUtils.isEmpty(buttonText);
		
		if (shouldShowButton) {
			snackbar.hasAction = true;
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText(buttonText);
			
			View.OnClickListener clickListener = new MultiClickListener(3,
			snackbar,
			listener
			);
			
			actionButton.setOnClickListener(clickListener);
		} else {
			actionButton.setVisibility(View.GONE);
			actionButton.setOnClickListener(null);
			snackbar.hasAction = false;
		}
		
		SnackbarManager manager = SnackbarManager.getInstance();
		AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
		int timeout = snackbar.duration;
		// For timed snackbars only: API 29+ uses the accessibility-recommended timeout, and older
		// versions make a snackbar with an action indefinite while touch exploration is on.
		if (timeout != Snackbar.LENGTH_INDEFINITE) {
			if (Build.VERSION.SDK_INT >= 29) {
				timeout = accessibilityManager.getRecommendedTimeoutMillis(
				timeout,
				AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT
				| (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
				);
			} else if (snackbar.hasAction && accessibilityManager.isTouchExplorationEnabled()) {
				timeout = Snackbar.LENGTH_INDEFINITE;
			}
		}
		// The manager's current, next and handler are read and changed only under this lock.
		synchronized (manager.lock) {
			SnackbarManager.Callback data = snackbar.managerCallback;
			if (manager.isCurrent(data)) {
				SnackbarManager.SnackbarRecord currentRecord = manager.current;
				currentRecord.duration = timeout;
				// Already shown: update its duration and restart its timeout
				((Handler) manager.handler).removeCallbacksAndMessages(currentRecord);
				manager.scheduleTimeout(manager.current);
				return;
			}
			SnackbarManager.SnackbarRecord nextRecord = manager.next;
			// If this snackbar is already queued as next, its record is reused with the new
			// duration instead of queuing a second one.
			if (nextRecord != null && nextRecord.callback.get() == data) {
				nextRecord.duration = timeout;
			} else {
				manager.next = new SnackbarManager.SnackbarRecord(timeout, data);
			}
			
			// The queued one follows once the current one is dismissed
			SnackbarManager.SnackbarRecord currentShownRecord = manager.current;
			// A true return means the current snackbar is being dismissed and showNext follows
			// from that; otherwise next is shown right away.
			if (currentShownRecord != null && manager.cancel(currentShownRecord, Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE)) {
				return;
			}
			manager.current = null;
			manager.showNext();
		}

	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only request code 100 is handled; any result other than RESULT_OK, such as the user
		// backing out, shows a toast.
		if (requestCode == 100) {
			if (resultCode != RESULT_OK) {
				Toast.makeText(this, "Update cancelled", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
