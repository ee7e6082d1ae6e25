/*
 * Exercises the main screen's tabs and the standalone activities under Robolectric, for a
 * signed-in user whose UserDetails record is written before each test. A typical test builds
 * Mainscreen, clicks a navigation item through tab, and then inspects views, toasts, dialogs, the
 * shadowed web view and the intent the screen started. Web pages are driven by calling the chrome
 * and web-view clients the screen installed, and by pushing history entries. Back is handed
 * straight to the web view's key listener.
 */
package com.dorveno.bpexch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import update.UpdateComponentHolder;

public class ScreensTest extends AppTest {
	/**
	 * This is the release (ACTION_UP) of Back, which is the event the screens' key listeners are
	 * handed.
	 */
	static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
	String uid;

	@Before
	public void signedIn() {
		// The static holder is reset before sign-in so that no update component left over from an
		// earlier test is seen.
		UpdateComponentHolder.instance = null;
		uid = signIn("user@x.com", "password1").getUid();
		// With ia set to Y, the details tab shows the active colour;
		// detailsColourFollowsStatusAndButtonNeedsLink rewrites the record with N.
		user("Y");
	}

	void user(String ia) {
		// A null ia leaves the key out entirely, because Map.of rejects null values. Fields bu and
		// bp become the u1 and p1 that the website screen types into its login form.
		db("UserDetails/" + uid).setValue(ia == null ? Map.of("uid", uid, "n", "Ali", "bu", "u1", "bp", "p1")
				: Map.of("uid", uid, "n", "Ali", "ia", ia, "bu", "u1", "bp", "p1"));
	}

	Mainscreen tab(int item) {
		Mainscreen screen = Robolectric.buildActivity(Mainscreen.class).setup().get();
		// Idling after setup and again after the click lets work queued on the main looper, such
		// as database reads, finish before views are inspected.
		idle();
		screen.findViewById(item).performClick();
		idle();
		return screen;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String next(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		// Returns the action for an implicit intent, or the bare class name for an explicit one: a
		// short name such as .Mainscreen loses everything up to its last dot and becomes
		// Mainscreen. Returns null when nothing was started.
		return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
	}

	// The web view's key listener, as the focused view hands it the Back release.
	static boolean back(View web) {
		// Reflection reads the listener out of View's private mListenerInfo, because View offers
		// no public getter for its OnKeyListener.
		View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
		return keys.onKey(web, KeyEvent.KEYCODE_BACK, BACK);
	}

	static <T extends Activity> T start(Class<T> c, String key, String value) {
		return Robolectric.buildActivity(c, new Intent().putExtra(key, value)).setup().get();
	}

	@Test
	public void announcementShowsChatAndCardOpensGroupOrSaysWhatsAppMissing() {
		Mainscreen screen = tab(R.id.nav_announcement);
		assertEquals("Join our WhatsApp group for updates", text(screen, R.id.chatText));
		screen.findViewById(R.id.chatCard).performClick();
		Intent i = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://chat.whatsapp.com/bpexch", i.getDataString());
		assertEquals("com.whatsapp", i.getPackage());
		// With checkActivities on, starting an intent that no installed activity resolves throws.
		// The second click therefore takes the screen's error path: nothing is started and a toast
		// is shown instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		screen.findViewById(R.id.chatCard).performClick();
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals("WhatsApp not installed or channel link invalid.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void detailsShowsUserAndInfoBellAndAppLink() {
		Mainscreen screen = tab(R.id.nav_details);
		assertEquals("Ali", text(screen, R.id.nameText));
		assertEquals(screen.getColor(R.color.statusActive), ((ColorDrawable) screen.findViewById(R.id.statusColor).getBackground()).getColor());
		assertEquals("Welcome to BP Exchange", text(screen, R.id.newsText));
		assertEquals("30 minutes", text(screen, R.id.depositTime));
		assertEquals("24 hours", text(screen, R.id.withdrawTime));
		assertEquals("support@bpexch.example", text(screen, R.id.emailText));
		assertEquals("03001234567", text(screen, R.id.whatsApp));
		screen.findViewById(R.id.notifyBell).performClick();
		assertEquals("Notifications are automatically allowed on this Android version", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.appLinkButton).performClick();
		Intent i = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.dorveno.bpexch", i.getDataString());
	}

	@Test
	public void detailsColourFollowsStatusAndButtonNeedsLink() {
		user("N");
		// With the Play Store link removed from Info, the screen attaches no click listener at all
		// to the button.
		db("Info/appLinkPlaystore").setValue(null);
		Mainscreen screen = tab(R.id.nav_details);
		assertEquals(screen.getColor(R.color.statusInactive), ((ColorDrawable) screen.findViewById(R.id.statusColor).getBackground()).getColor());
		assertFalse(screen.findViewById(R.id.appLinkButton).hasOnClickListeners());
	}

	@Test
	public void matchesLoadsPageSharesGoesBackAndClosesDialogAt100() {
		Mainscreen screen = tab(R.id.nav_matches);
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Loading please wait", shadowOf(dialog).getMessage());
		WebView web = screen.findViewById(R.id.matchesWeb);
		ShadowWebView page = shadowOf(web);
		assertEquals("https://www.cricket.com.au/matches?year=2024&isCompleted=0", page.getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// Progress below 100 keeps the loading dialog showing; only 100 dismisses it.
		page.getWebChromeClient().onProgressChanged(web, 60);
		assertTrue(dialog.isShowing());
		page.getWebChromeClient().onProgressChanged(web, 100);
		assertFalse(dialog.isShowing());
		// With no history, Back is not consumed and returns false, leaving the activity to handle
		// it.
		assertFalse(back(web));
		// True means the client loaded the link in this same web view itself, which the last
		// loaded URL confirms.
		assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.cricket.com.au/match/1"));
		assertEquals("https://www.cricket.com.au/match/1", page.getLastLoadedUrl());
		// Two history entries let Back be consumed once. goBack drops one entry, leaving a single
		// one, so the following Back is not consumed.
		page.pushEntryToHistory("https://www.cricket.com.au/matches");
		page.pushEntryToHistory("https://www.cricket.com.au/match/1");
		assertTrue(back(web));
		assertEquals(1, page.getGoBackInvocations());
		assertFalse(back(web));
		screen.findViewById(R.id.shareButton).performClick();
		// The share button starts a chooser, so the send intent sits inside it as EXTRA_INTENT.
		Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Install this amazing Acme App \n https://play.google.com/store/apps/details?id=com.dorveno.bpexch",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void websiteOpensBattingLinkFillsLoginGoesBackAndHome() {
		Mainscreen screen = tab(R.id.nav_dashboard);
		screen.findViewById(R.id.battingCard).performClick();
		Intent open = shadowOf(screen).getNextStartedActivity();
		// Robolectric only records started activities and does not launch them, so the recorded
		// intent is fed into a freshly built Website activity.
		Website site = Robolectric.buildActivity(Website.class, open).setup().get();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Opening Acme Market", shadowOf(dialog).getMessage());
		WebView web = site.findViewById(R.id.websiteWeb);
		ShadowWebView page = shadowOf(web);
		assertEquals("https://bpexch.example/login", page.getLastLoadedUrl());
		page.getWebChromeClient().onProgressChanged(web, 100);
		// 1999 ms after progress reached 100, nothing has been evaluated yet. One more millisecond
		// reaches the 2000 ms delay, at which the dialog closes and the username script runs.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
		assertNull(page.getLastEvaluatedJavascript());
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertFalse(dialog.isShowing());
		assertTrue(page.getLastEvaluatedJavascript().contains("'u1'"));
		ValueCallback<String> userSet = page.getLastEvaluatedJavascriptCallback();
		// A null result from the username script does not lead on to the password script. The
		// quoted value u1 does.
		userSet.onReceiveValue(null);
		assertFalse(page.getLastEvaluatedJavascript().contains("'p1'"));
		userSet.onReceiveValue("\"u1\"");
		assertTrue(page.getLastEvaluatedJavascript().contains("type=password") && page.getLastEvaluatedJavascript().contains("'p1'"));
		assertFalse(back(web));
		page.pushEntryToHistory("https://bpexch.example/login");
		page.pushEntryToHistory("https://bpexch.example/home");
		assertTrue(back(web));
		assertEquals(1, page.getGoBackInvocations());
		Toolbar bar = site.findViewById(R.id.webToolbar);
		// The navigation icon is reached by clicking every ImageButton child of the toolbar; that
		// click starts Mainscreen.
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
		}
		assertEquals("Mainscreen", next(site));
	}

	@Test
	public void messageScreensShowTheirExtraAndSuccessCloses() {
		// Each message screen reads its text from a differently named extra: MSG, MAINTENANCEMSG
		// or UserMessage.
		Success success = start(Success.class, "MSG", "Deposit request sent");
		assertEquals("Deposit request sent", text(success, R.id.successMessage));
		success.findViewById(R.id.successClose).performClick();
		assertTrue(success.isFinishing());
		assertEquals("Down for now", text(start(UnderMaintainance.class, "MAINTENANCEMSG", "Down for now"), R.id.maintenanceText));
		assertEquals("Hello Ali", text(start(UserMessage.class, "UserMessage", "Hello Ali"), R.id.messageText));
		// InvestEarn needs no extra, and its close button finishes it.
		InvestEarn invest = Robolectric.buildActivity(InvestEarn.class).setup().get();
		invest.findViewById(R.id.investClose).performClick();
		assertTrue(invest.isFinishing());
	}

	@Test
	public void introShowsSlideAndDoneOrSkipOpenMainscreen() {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		idle();
		assertNotNull(find(intro.container, "Welcome!"));
		intro.nextButton.performClick();
		assertEquals("Mainscreen", next(intro));
		assertTrue(intro.isFinishing());
		// A new intro is built because the first one is already finishing after Done.
		intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		intro.skipButton.performClick();
		assertEquals("Mainscreen", next(intro));
	}
}
