package com.dorveno.bpexch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import update.UpdateComponentHolder;

public class ScreensTest extends AppTest {
	String uid;

	@Before
	public void signedIn() {
		UpdateComponentHolder.instance = null;
		uid = signIn("user@x.com", "password1").getUid();
		db("UserDetails/" + uid).setValue(Map.of("uid", uid, "n", "Ali", "ia", "Y", "bu", "u1", "bp", "p1"));
	}

	Mainscreen tab(int item) {
		Mainscreen screen = Robolectric.buildActivity(Mainscreen.class).setup().get();
		idle();
		screen.findViewById(item).performClick();
		idle();
		return screen;
	}

	static View shown(Activity a) {
		return a.getFragmentManager().findFragmentById(R.id.fragmentcontainer).getView();
	}

	@Test
	public void explore() {
		Mainscreen s = tab(R.id.nav_announcement);
		System.out.println(shown(s));
		s.findViewById(R.id.nav_details).performClick();
		idle();
		System.out.println(shown(s));
		s.findViewById(R.id.nav_matches).performClick();
		idle();
		System.out.println(shown(s));
	}
}
