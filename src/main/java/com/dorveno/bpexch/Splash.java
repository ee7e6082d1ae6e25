/*
 * Shows a splash layout drawn under transparent system bars, creates the analytics instance, and
 * after 2000 ms runs DelayedAction.
 */
package com.dorveno.bpexch;

import app.actions.DelayedAction;

import compat.WindowHelper;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import base.InputHost;

public class Splash extends InputHost {
	public static final int NO_FLAG = 0;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// API 30+ goes through WindowHelper; older versions set the stable and fullscreen layout
		// flags so content extends under the status bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowHelper.applyEdgeToEdge(getWindow());
		} else {
			getWindow().getDecorView().setSystemUiVisibility(
			View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		// Transparent status and navigation bars
		getWindow().setStatusBarColor(Color.TRANSPARENT);
		getWindow().setNavigationBarColor(Color.TRANSPARENT);
		setContentView(2131492901);
		// Called for its effect; the returned instance is not kept.
		FirebaseAnalytics.getInstance(this);
		Handler handler = new Handler();
		
		// The handler is created on the main thread, so DelayedAction runs there after 2000 ms.
		handler.postDelayed(new DelayedAction(this, 14), 2000L);
	}
}
