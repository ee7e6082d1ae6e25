/*
 * Covers the sign-in flow under Robolectric: the entry screen, the Google sign-in result, the
 * phone-number screen, and the password screen that logs in a known number or registers a new one.
 * A number becomes an account email by appending @app.com. After each action the tests read back
 * UserDetails and the per-device registration_guards record. The guard's key is the id stored in
 * the app_set_id preferences, so setAppSetId has to run before the screen registers. The helpers
 * idle the main looper after setup so database callbacks have landed before anything is asserted.
 */
package com.dorveno.bpexch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

	static MainActivity main() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return a;
	}

	static EnterPassword enterPassword(String number) {
		// The number arrives in the Number extra, the same key SendOTP sends it under.
		EnterPassword a = Robolectric.buildActivity(EnterPassword.class, new Intent().putExtra("Number", number)).setup().get();
		idle();
		return a;
	}

	static String today() {
		// Locale.US fixes the digits and the pattern, so this matches the lastDate stored for
		// today.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}

	// Fills the register form with the same password twice and submits it.
	static EnterPassword register(String number, String password) {
		EnterPassword a = enterPassword(number);
		type(a.views.inputLayout, password);
		type(a.views.secondInputLayout, password);
		click(a.views.actionButton);
		return a;
	}

	static void setAppSetId(String id) {
		// commit writes synchronously, unlike apply, so the id is in place before the activity
		// reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("app_set_id", Context.MODE_PRIVATE).edit().putString("id", id).commit();
	}

	@Test
	public void signInScreenShowsHelpAndOpensEachWay() {
		MainActivity a = main();
		assertEquals("For help contact WhatsApp: 03001234567", ((TextView) a.binding.helpText).getText().toString());
		click(a.binding.inputText);
		assertEquals("SendOTP", opened(a));
		click(a.binding.actionText);
		assertEquals("EmailLogin", opened(a));
		click(a.binding.actionButton);
		// 9001 is the request code that the Google result is later returned with in the other
		// tests.
		assertEquals(9001, shadowOf(a).getNextStartedActivityForResult().requestCode);
		// a settings read that fails leaves the help text
		new app.listeners.MainCompleteListener(a, 0).onComplete(com.google.android.gms.tasks.Tasks.forException(new Exception("Permission denied")));
		assertEquals("For help contact WhatsApp: 03001234567", ((TextView) a.binding.helpText).getText().toString());
	}

	@Test
	public void signedInUserIsRoutedOnTheFinishActivityFlag() {
		signIn("a@b.com", "secret12");
		MainActivity a = main();
		// Without the FinishActivity flag, a signed-in user is sent to CreateAccount; with the
		// flag set to true, to Mainscreen.
		assertEquals("CreateAccount", opened(a));
		assertTrue(a.isFinishing());
		RuntimeEnvironment.getApplication().getSharedPreferences("FinishActivity", Context.MODE_PRIVATE)
				.edit().putBoolean("FinishActivityValues", true).commit();
		assertEquals("Mainscreen", opened(main()));
	}

	@Test
	public void googleAccountSignsInAndMergesUserDetails() {
		String uid = signIn("g@b.com", "secret12").getUid();
		// Signing out leaves an account with a known uid for the Google credential to sign back
		// into, plus a stored name to check the merge against.
		FirebaseAuth.getInstance().signOut();
		db("UserDetails/" + uid + "/n").setValue("Ali");
		MainActivity a = main();
		// The account travels in the googleSignInAccount extra, and signing in under its email
		// returns the earlier uid.
		a.onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("g@b.com")));
		idle();
		assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
		Map<?, ?> user = (Map<?, ?>) read("UserDetails/" + uid);
		assertEquals(uid, user.get("uid"));
		assertEquals("g@b.com", user.get("eop"));
		assertNotNull(user.get("ts"));
		// The name n survives because the sign-in adds uid, eop and ts to the existing record
		// rather than replacing it.
		assertEquals("Ali", user.get("n"));
		assertEquals("CreateAccount", opened(a));
		assertTrue(a.isFinishing());
	}

	@Test
	public void googleResultWithoutAccountFails() {
		MainActivity a = main();
		// A result under another request code is ignored even though it carries an account. A
		// cancelled 9001 result gives the failure toast, and no user is signed in.
		a.onActivityResult(9002, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("g@b.com")));
		a.onActivityResult(9001, Activity.RESULT_CANCELED, new Intent());
		idle();
		assertEquals("Sign in failed, try again.", ShadowToast.getTextOfLatestToast());
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
		assertNull(opened(a));
	}

	@Test
	public void continueNeedsExactlyElevenDigits() {
		SendOTP a = Robolectric.buildActivity(SendOTP.class).setup().get();
		View next = (View) a.binding.continueButton;
		// Ten digits keep the button disabled, eleven enable it, and twelve disable it again.
		type(a.binding.phoneNumberLayout, "0300123456");
		assertFalse(next.isEnabled());
		type(a.binding.phoneNumberLayout, "03001234567");
		assertTrue(next.isEnabled());
		click(next);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(EnterPassword.class.getName(), i.getComponent().getClassName());
		assertEquals("03001234567", i.getStringExtra("Number"));
		type(a.binding.phoneNumberLayout, "030012345678");
		assertFalse(next.isEnabled());
		// This action button finishes SendOTP and starts nothing.
		click(a.binding.actionButton);
		assertTrue(a.isFinishing());
	}

	@Test
	public void knownNumberLogsInWithItsPassword() {
		String uid = signIn("03001234567@app.com", "secret123").getUid();
		FirebaseAuth.getInstance().signOut();
		// Storing eop for the number lets the password screen treat it as already registered.
		db("UserDetails/" + uid + "/eop").setValue("03001234567@app.com");
		EnterPassword a = enterPassword("03001234567");
		// For a known number the confirm field is hidden and the login button shown;
		// newNumberRegistersAndWritesUserDetails checks the reverse for a new number.
		assertEquals(View.GONE, ((View) a.views.secondInputLayout).getVisibility());
		assertEquals(View.VISIBLE, ((View) a.views.secondActionButton).getVisibility());
		click(a.views.secondActionButton);
		// An empty password is rejected first. A wrong one then fails with its own toast and opens
		// nothing.
		assertEquals("Enter your password first!", ShadowToast.getTextOfLatestToast());
		type(a.views.inputLayout, "wrongpass");
		click(a.views.secondActionButton);
		assertEquals("Wrong password, please try again.", ShadowToast.getTextOfLatestToast());
		assertNull(opened(a));
		type(a.views.inputLayout, "secret123");
		click(a.views.secondActionButton);
		assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
		assertEquals("Mainscreen", opened(a));
	}

	@Test
	public void newNumberRegistersAndWritesUserDetails() {
		setAppSetId("dev1");
		EnterPassword a = enterPassword("03001234567");
		assertEquals(View.VISIBLE, ((View) a.views.contentLayout).getVisibility());
		assertEquals(View.VISIBLE, ((View) a.views.secondInputLayout).getVisibility());
		assertEquals(View.GONE, ((View) a.views.secondActionButton).getVisibility());
		type(a.views.inputLayout, "secret12");
		type(a.views.secondInputLayout, "secret12");
		click(a.views.actionButton);
		String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
		// accounts maps each email to its user, so the new user sits under the number plus
		// @app.com.
		assertSame(FirebaseAuth.getInstance().accounts.get("03001234567@app.com"), FirebaseAuth.getInstance().getCurrentUser());
		assertEquals("03001234567@app.com", read("UserDetails/" + uid + "/eop"));
		// A first registration on device dev1 starts the count at 1 and stamps it with today's
		// date.
		assertEquals(1L, read("registration_guards/dev1/count"));
		assertEquals(today(), read("registration_guards/dev1/lastDate"));
		assertEquals("CreateAccount", opened(a));
	}

	@Test
	public void passwordScreenWithoutNumberSaysTryAgain() {
		EnterPassword a = Robolectric.buildActivity(EnterPassword.class).setup().get();
		idle();
		assertEquals("Try again", ShadowToast.getTextOfLatestToast());
		// Without a Number extra, the form stays hidden and only the toast appears.
		assertEquals(View.GONE, ((View) a.views.contentLayout).getVisibility());
	}

	@Test
	public void registerChecksPasswordsInOrder() {
		EnterPassword a = enterPassword("03001234567");
		type(a.views.inputLayout, "secret1");
		// The checks run in order: second field empty, then mismatch, then length. Here secret1
		// has 7 characters and fails the length check, while the 8-character secret12 passes in
		// the other tests.
		click(a.views.actionButton);
		assertEquals("Enter same password in both fields.", ShadowToast.getTextOfLatestToast());
		type(a.views.secondInputLayout, "other");
		click(a.views.actionButton);
		assertEquals("Password doesn't match. Please enter same passwords.", ShadowToast.getTextOfLatestToast());
		type(a.views.secondInputLayout, "secret1");
		click(a.views.actionButton);
		assertEquals("Password must be greater than 8 digits.", ShadowToast.getTextOfLatestToast());
		assertTrue(FirebaseAuth.getInstance().accounts.isEmpty());
		assertNull(opened(a));
	}

	@Test
	public void registrationGuardDailyLimitAndDayChange() {
		setAppSetId("dev1");
		// A count of 3 dated today is at the daily limit, so registration is refused before any
		// account is created.
		db("registration_guards/dev1/count").setValue(3L);
		db("registration_guards/dev1/lastDate").setValue(today());
		EnterPassword a = register("03001234567", "secret123");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Account limit reached"));
		assertTrue(FirebaseAuth.getInstance().accounts.isEmpty());
		assertNull(opened(a));
		// At 2 the registration goes through and raises the count to 3.
		db("registration_guards/dev1/count").setValue(2L);
		assertEquals("CreateAccount", opened(register("03001234567", "secret123")));
		assertEquals(3L, read("registration_guards/dev1/count"));
		FirebaseAuth.getInstance().signOut();
		// A lastDate on another day resets the count, so the next registration writes 1 and
		// today's date rather than 4.
		db("registration_guards/dev1/lastDate").setValue("2000-01-01");
		assertEquals("CreateAccount", opened(register("03007654321", "secret123")));
		assertEquals(1L, read("registration_guards/dev1/count"));
		assertEquals(today(), read("registration_guards/dev1/lastDate"));
		// An account that cannot be created leaves the count as it was.
		FirebaseAuth.getInstance().signOut();
		// Creating this account directly, outside the screen, makes the later registration of the
		// same number fail as already in use.
		FirebaseAuth.getInstance().createUserWithEmailAndPassword("03009999999@app.com", "secret123");
		FirebaseAuth.getInstance().signOut();
		assertNull(opened(register("03009999999", "secret123")));
		assertEquals("The email address is already in use by another account.", ShadowToast.getTextOfLatestToast());
		assertEquals(1L, read("registration_guards/dev1/count"));
	}
}
