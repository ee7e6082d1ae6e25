package com.dorveno.bpexch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Base of the app's tests: a fresh server seeded from stubs/seed.json and nobody signed in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void resetServer() throws Exception {
		FirebaseDatabase.reset();
		FirebaseDatabase.loadSeed(AppTest.class.getResourceAsStream("/seed.json"));
		FirebaseAuth.getInstance().signOut();
		FirebaseAuth.getInstance().accounts.clear();
	}

	/** Creates an account and signs it in, as a finished registration leaves it. */
	static FirebaseUser signIn(String email, String password) {
		FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
		idle();
		return FirebaseAuth.getInstance().getCurrentUser();
	}

	static DatabaseReference db(String path) {
		return FirebaseDatabase.getInstance().getReference(path);
	}

	static void idle() {
		ShadowLooper.idleMainLooper();
	}

	/** The value at path now, as a single-value read gets it. */
	static Object read(String path) {
		Object[] out = new Object[1];
		db(path).addListenerForSingleValueEvent(new ValueEventListener() {
			public void onDataChange(DataSnapshot s) { out[0] = s.getValue(); }
			public void onCancelled(DatabaseError e) { }
		});
		idle();
		return out[0];
	}

	static void type(Object layout, String text) {
		((TextInputLayout) layout).getEditText().setText(text);
	}

	static void click(Object view) {
		((View) view).performClick();
		idle();
	}

	/** What a text view or a text field shows. */
	static String text(Object view) {
		return view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText().getText().toString() : ((TextView) view).getText().toString();
	}

	/** The view below v that shows text, or null. */
	static View find(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) return f;
		}
		return null;
	}

	/** The simple name of the activity a started last, or null. */
	static String opened(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent().getShortClassName().substring(1);
	}
}
