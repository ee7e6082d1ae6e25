/*
 * Drives the sign-in and account screens under Robolectric against the AppTest stubs: phone
 * verification with its code and resend countdown, email login and registration, password reset,
 * profile completion, and the profile screen with its delayed logout. Each test builds an
 * activity, types into its fields and clicks. It then checks the activity started, the toasts, the
 * signed-in user and any records written under UserDetails. Shared state lives in statics such as
 * FirebaseAuth's accounts and DashboardFragment.currentUser, which AppTest and clearProfile reset
 * around each test.
 */
package com.dorveno.bpexch;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import app.model.ReportEntry;

import com.dorveno.bpexch.fragments.DashboardFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

	/**
	 * currentUser is static, so a user set by profile() would otherwise leak into the next test.
	 */
	@After
	public void clearProfile() {
		DashboardFragment.currentUser = new ReportEntry();
	}

	/**
	 * Opens VerifyOTP for a fixed number passed as the Number extra, then idles the main looper so
	 * that work posted during setup runs before the test looks at the screen.
	 */
	VerifyOTP verifyOtp() {
		VerifyOTP a = Robolectric.buildActivity(VerifyOTP.class,
				new Intent().putExtra("Number", "03001234567")).setup().get();
		idle();
		return a;
	}

	@Test
	public void phoneCodeSignsInAndMovesOn() {
		VerifyOTP a = verifyOtp();
		assertEquals("03001234567", text(a.binding.phoneText));
		type(a.binding.otpLayout, FirebaseAuth.lastSentCode);
		click(a.binding.verifyButton);
		// A correct code opens CreateAccount, finishes VerifyOTP and signs in the account stored
		// for the number.
		assertEquals("CreateAccount", opened(a));
		assertTrue(a.isFinishing());
		assertSame(FirebaseAuth.getInstance().accounts.get("03001234567"), FirebaseAuth.getInstance().getCurrentUser());
	}

	@Test
	public void verifyNeedsExactlySixCharacters() {
		VerifyOTP a = verifyOtp();
		View verify = (View) a.binding.verifyButton;
		// Verify stays disabled until exactly six characters are typed; five and seven both leave
		// it off.
		assertFalse(verify.isEnabled());
		type(a.binding.otpLayout, "12345");
		assertFalse(verify.isEnabled());
		type(a.binding.otpLayout, "123456");
		assertTrue(verify.isEnabled());
		type(a.binding.otpLayout, "1234567");
		assertFalse(verify.isEnabled());
		click(a.binding.backButton);
		assertTrue(a.isFinishing());
	}

	@Test
	public void resendAfterCountdownReplacesTheCode() {
		VerifyOTP a = verifyOtp();
		assertEquals("60s", text(a.binding.resendText));
		assertFalse(((View) a.binding.resendText).isClickable());
		// The countdown starts at 60 s. After 30 s it reads 30s, and after the full 60 s it turns
		// into a clickable Resend with its hint.
		ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
		assertEquals("30s", text(a.binding.resendText));
		ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
		assertEquals("Resend", text(a.binding.resendText));
		assertEquals("Code not received? ", text(a.binding.resendHintText));
		assertTrue(((View) a.binding.resendText).isClickable());
		click(a.binding.resendText);
		assertEquals("60s", text(a.binding.resendText));
		assertFalse(((View) a.binding.resendText).isClickable());
		// Types a code that is sure to differ from the latest one sent: 000000, or 111111 if
		// 000000 was the code sent.
		type(a.binding.otpLayout, FirebaseAuth.lastSentCode.equals("000000") ? "111111" : "000000");
		click(a.binding.verifyButton);
		// A wrong code signs nobody in, opens nothing and only shows a toast; the fresh code from
		// the resend then works.
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
		assertNull(opened(a));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("verification code"));
		type(a.binding.otpLayout, FirebaseAuth.lastSentCode);
		click(a.binding.verifyButton);
		assertEquals("CreateAccount", opened(a));
	}

	@Test
	public void emailLoginAndRegister() {
		FirebaseAuth.getInstance().createUserWithEmailAndPassword("a@b.com", "password1");
		FirebaseAuth.getInstance().signOut();
		EmailLogin a = Robolectric.buildActivity(EmailLogin.class).setup().get();
		type(a.binding.emailLayout, "a@b.com");
		click(a.binding.loginButton);
		// An empty password gives no toast and no login; only the wrong password below produces a
		// toast.
		assertEquals(0, ShadowToast.shownToastCount());
		type(a.binding.passwordLayout, "wrong");
		click(a.binding.loginButton);
		assertEquals("Invalid credentials!", ShadowToast.getTextOfLatestToast());
		assertNull(opened(a));
		type(a.binding.passwordLayout, "password1");
		click(a.binding.loginButton);
		assertEquals("Mainscreen", opened(a));
		assertNotNull(FirebaseAuth.getInstance().getCurrentUser());

		FirebaseAuth.getInstance().signOut();
		a = Robolectric.buildActivity(EmailLogin.class).setup().get();
		click(a.binding.forgotText);
		assertEquals("ForgotEmail", opened(a));
		click(a.binding.toggleText);
		assertEquals("Register", text(a.binding.titleText));
		assertEquals(View.GONE, ((View) a.binding.loginButton).getVisibility());
		type(a.binding.emailLayout, "new@b.com");
		click(a.binding.registerButton);
		// The count stays at the one invalid-credentials toast, so registering without a password
		// adds no toast and signs nobody in.
		assertEquals(1, ShadowToast.shownToastCount());
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
		type(a.binding.passwordLayout, "password2");
		click(a.binding.registerButton);
		String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
		// Registration writes a UserDetails record under the new uid, holding the uid, the email
		// as eop and a ts value, before it opens CreateAccount.
		Map<?, ?> rec = (Map<?, ?>) read("UserDetails/" + uid);
		assertEquals(uid, rec.get("uid"));
		assertEquals("new@b.com", rec.get("eop"));
		assertNotNull(rec.get("ts"));
		assertEquals("CreateAccount", opened(a));
		click(a.binding.toggleText);
		assertEquals("Login", text(a.binding.titleText));
		assertEquals(View.VISIBLE, ((View) a.binding.loginButton).getVisibility());
	}

	@Test
	public void forgotEmailSendsResetOnlyToKnownEmail() {
		signIn("a@b.com", "password1");
		ForgotEmail a = Robolectric.buildActivity(ForgotEmail.class).setup().get();
		click(a.binding.button);
		assertEquals("Please enter your email address", ShadowToast.getTextOfLatestToast());
		type(a.binding.emailLayout, "x@b.com");
		click(a.binding.button);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("no user record"));
		type(a.binding.emailLayout, "a@b.com");
		click(a.binding.button);
		assertEquals("Password reset email sent, check your inbox.", ShadowToast.getTextOfLatestToast());
		// resetEmails ends up holding only the known address, so the empty and unknown attempts
		// recorded nothing.
		assertEquals(java.util.List.of("a@b.com"), FirebaseAuth.getInstance().resetEmails);
	}

	@Test
	public void profileCompletionSavesAndOpensMainscreen() {
		String uid = signIn("a@b.com", "password1").getUid();
		CreateAccount a = Robolectric.buildActivity(CreateAccount.class).setup().get();
		idle();
		type(a.binding.fullNameLayout, "Ali Khan");
		type(a.binding.whatsAppLayout, "03001234567");
		click(a.binding.button);
		Map<?, ?> rec = (Map<?, ?>) read("UserDetails/" + uid);
		// Completion writes the name, the number, iFP set to N and the messaging token as ft, and
		// it sets the FinishActivity flag.
		assertEquals("Ali Khan", rec.get("n"));
		assertEquals("03001234567", rec.get("wno"));
		assertEquals("N", rec.get("iFP"));
		assertEquals(FirebaseMessaging.getInstance(FirebaseApp.getInstance()).token(), rec.get("ft"));
		assertTrue(a.getSharedPreferences("FinishActivity", 0).getBoolean("FinishActivityValues", false));
		assertEquals("Mainscreen", opened(a));
	}

	@Test
	public void profileCompletionChecksNameAndNumber() {
		String uid = signIn("a@b.com", "password1").getUid();
		CreateAccount a = Robolectric.buildActivity(CreateAccount.class).setup().get();
		click(a.binding.button);
		assertEquals("Enter Full Name", ((TextInputLayout) a.binding.fullNameLayout).getEditText().getError().toString());
		assertEquals("Enter WhatsApp Number", ((TextInputLayout) a.binding.whatsAppLayout).getEditText().getError().toString());
		type(a.binding.fullNameLayout, "Ali Khan");
		// Ten-digit and twelve-digit numbers are both rejected; the eleven-digit 03001234567 of
		// the previous test is accepted.
		for (String wrong : new String[] {"0300123456", "030012345678"}) {
			type(a.binding.whatsAppLayout, wrong);
			click(a.binding.button);
			assertEquals("Enter WhatsApp Number correctly", ((TextInputLayout) a.binding.whatsAppLayout).getEditText().getError().toString());
		}
		// A failed check writes nothing, opens nothing and leaves the FinishActivity flag unset.
		assertNull(read("UserDetails/" + uid));
		assertNull(opened(a));
		assertFalse(a.getSharedPreferences("FinishActivity", 0).getBoolean("FinishActivityValues", false));
	}

	static UserProfile profile(String eop) {
		ReportEntry u = new ReportEntry();
		u.setEop(eop);
		u.setN("Ali Khan");
		u.setWno("03007654321");
		u.setBu("ali01");
		u.setBp("pass01");
		// Set before the activity is built, so the screen can show this user from setup on.
		DashboardFragment.currentUser = u;
		return Robolectric.buildActivity(UserProfile.class).setup().get();
	}

	@Test
	public void profileShowsUserAndLogsOutAfterCountdown() {
		UserProfile a = profile("a@b.com");
		assertEquals("a@b.com", text(a.binding.eopLayout));
		click(a.binding.toolbar);
		assertTrue(a.isFinishing());

		signIn("03001234567@app.com", "password1");
		a.getSharedPreferences("FinishActivity", 0).edit().putBoolean("FinishActivityValues", true).commit();
		a = profile("03001234567@app.com");
		assertEquals("03001234567", text(a.binding.eopLayout));
		assertEquals("Ali Khan", text(a.binding.nameLayout));
		assertEquals("03007654321", text(a.binding.wnoLayout));
		assertEquals("ali01", text(a.binding.buLayout));
		assertEquals("pass01", text(a.binding.bpLayout));
		assertEquals("Version 4.5", text(a.binding.versionText));
		// Logout starts a two-minute countdown on the disabled button. After 30 s it reads 1:30,
		// and the user is signed out only after the remaining 90 s.
		click(a.binding.logoutButton);
		assertFalse(((View) a.binding.logoutButton).isEnabled());
		ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
		assertEquals("Logging out in 1:30", text(a.binding.logoutButton));
		assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
		ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS);
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
		// The flag is read with a default of true, so false here means logout stored false rather
		// than leaving the flag unset.
		assertFalse(a.getSharedPreferences("FinishActivity", 0).getBoolean("FinishActivityValues", true));
		assertEquals("MainActivity", opened(a));
		assertTrue(a.isFinishing());
	}
}
