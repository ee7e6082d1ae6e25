/*
 * Tests Mainscreen against the seeded database: the connection dialog, the dashboard as first tab,
 * tab switches, listener clean-up after pause and destroy, update prompts, the dashboard's merged
 * transaction list and the maintenance redirect. Before each test the static update stubs are
 * reset and a fresh user is signed in, which fixes uid. start builds the screen and idles the
 * looper so queued database callbacks run before any assertion.
 */
package com.dorveno.bpexch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import com.dorveno.bpexch.fragments.DashboardFragment;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.database.core.Repo;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dashboard.DetailsFragment;
import app.dashboard.MatchesFragment;
import update.UpdateComponentHolder;

public class MainscreenTest extends AppTest {
	/**
	 * The user's record, transactions and messages are written under paths keyed by this id.
	 */
	String uid;

	@Before
	public void signedIn() {
		// The update holder and the stubbed update manager keep static state, so they are reset
		// here or one test's update would reach the next; setUpdate(1, 0) is the base state that
		// the update tests override.
		UpdateComponentHolder.instance = null;
		AppUpdateManager.setUpdate(1, 0);
		AppUpdateManager.completedPackage = null;
		uid = signIn("user@x.com", "password1").getUid();
	}

	Mainscreen start() {
		Mainscreen screen = Robolectric.buildActivity(Mainscreen.class).setup().get();
		idle();
		return screen;
	}

	/**
	 * The fragment in the container, or null before the dashboard has been added.
	 */
	static Fragment shown(Activity a) {
		return a.getFragmentManager().findFragmentById(R.id.fragmentcontainer);
	}

	/**
	 * The amount is fixed at 1000; tests vary type, status and time, and time decides list order.
	 */
	static Map<String, Object> txn(String type, String status, long time) {
		return Map.of("trT", type, "trS", status, "a", 1000, "tS", time);
	}

	@Test
	public void dashboardFirstThenTabsSwitchWithoutRebuild() {
		// With ia set to Y the dashboard shows the account as active, with bu and bp as user and
		// password.
		db("UserDetails/" + uid).setValue(Map.of("uid", uid, "ia", "Y", "bu", "u1", "bp", "p1"));
		Mainscreen screen = start();
		assertTrue(shown(screen) instanceof DashboardFragment);
		// an Info change re-reads the user's record, through one listener only
		db("Info/news").setValue("Now");
		idle();
		screen.findViewById(R.id.nav_matches).performClick();
		idle();
		Fragment matches = shown(screen);
		assertTrue(matches instanceof MatchesFragment);
		// the dashboard's listeners left with it, so changes reach no destroyed tab
		db("UserDetails/" + uid + "/ia").setValue(null);
		db("Info/isServiceActive").setValue("No");
		idle();
		// The screen stays open, so no listener still attached acted on the "No".
		assertFalse(screen.isFinishing());
		// Set back to Yes before the return to the dashboard.
		db("Info/isServiceActive").setValue("Yes");
		screen.findViewById(R.id.nav_matches).performClick();
		idle();
		// Pressing the current tab keeps the same instance rather than rebuilding it.
		assertSame(matches, shown(screen));
		screen.findViewById(R.id.nav_announcement).performClick();
		idle();
		assertEquals("AnnouncementFragment", shown(screen).getClass().getSimpleName());
		screen.findViewById(R.id.nav_details).performClick();
		idle();
		assertTrue(shown(screen) instanceof DetailsFragment);
		screen.findViewById(R.id.nav_dashboard).performClick();
		idle();
		assertTrue(shown(screen) instanceof DashboardFragment);
		// The dashboard is built again and reads the cleared ia, so it shows inactive.
		assertEquals("Account InActive", ((TextView) shown(screen).getView().findViewById(R.id.statusLabel)).getText().toString());
	}

	@Test
	public void connectionDialogWhileOfflineThenDashboard() {
		Repo server = db("").repo;
		// The connected flag is set on the repo directly; while offline no fragment is added.
		server.setConnected(false);
		Mainscreen screen = start();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Checking Internet connection", shadowOf(dialog).getMessage());
		assertTrue(dialog.isShowing());
		assertNull(shown(screen));
		server.setConnected(true);
		idle();
		assertFalse(dialog.isShowing());
		// The first connected callback closes the dialog and adds the dashboard; dropping the
		// connection again shows the same dialog.
		assertTrue(shown(screen) instanceof DashboardFragment);
		server.setConnected(false);
		idle();
		assertTrue(dialog.isShowing());
	}

	@Test
	public void messageOpensUserMessage() {
		Mainscreen screen = start();
		// Nothing is started until a message is written.
		assertNull(opened(screen));
		db("UserMessage/" + uid).setValue("Your deposit was received");
		idle();
		Intent i = shadowOf(screen).getNextStartedActivity();
		assertEquals(UserMessage.class.getName(), i.getComponent().getClassName());
		assertEquals("Your deposit was received", i.getStringExtra("UserMessage"));
	}

	@Test
	public void resumesAndDestroyLeaveNoExtraListeners() {
		ActivityController<Mainscreen> controller = Robolectric.buildActivity(Mainscreen.class).setup();
		idle();
		// If each resume added another listener, one message would start several screens; the
		// second opened() check rules that out.
		controller.pause().resume().pause().resume();
		db("UserMessage/" + uid).setValue("Hello");
		idle();
		assertEquals("UserMessage", opened(controller.get()));
		assertNull("one message opens one screen", opened(controller.get()));
		controller.pause().stop().destroy();
		db("").repo.setConnected(false);
		idle();
		// After destroy, losing the connection no longer shows the dialog.
		assertFalse(controller.get().progressDialog.isShowing());
	}

	@Test
	public void availableUpdateOpensFlowAndCancelShowsToast() {
		AppUpdateManager.setUpdate(2, 0);
		Mainscreen screen = start();
		// setUpdate(2, 0) offers an update, so the flow starts at setup with request code 100.
		assertEquals(100, shadowOf(screen).getLastIntentSenderRequest().requestCode);
		screen.onActivityResult(100, Activity.RESULT_OK, null);
		assertNull(ShadowToast.getTextOfLatestToast());
		// An OK result stays silent; only a cancel shows a toast.
		screen.onActivityResult(100, Activity.RESULT_CANCELED, null);
		assertEquals("Update cancelled", ShadowToast.getTextOfLatestToast());
		assertNull(find(screen.getWindow().getDecorView(), "Update downloaded"));
	}

	@Test
	public void downloadedUpdateSnackbarRestartCompletes() {
		// With this stub state the downloaded-update snackbar shows at setup.
		AppUpdateManager.setUpdate(1, 11);
		ActivityController<Mainscreen> controller = Robolectric.buildActivity(Mainscreen.class).setup();
		idle();
		View root = controller.get().getWindow().getDecorView();
		assertNotNull(find(root, "Update downloaded"));
		find(root, "RESTART").performClick();
		idle();
		// RESTART completes the update for the app's package; the snackbar goes and does not come
		// back after resume.
		assertEquals("com.dorveno.bpexch", AppUpdateManager.completedPackage);
		assertNull(find(root, "Update downloaded"));
		controller.pause().resume();
		idle();
		assertNull(find(root, "Update downloaded"));
	}

	@Test
	public void dashboardActiveMergesListNewestFirstAndOpensScreens() {
		db("UserDetails/" + uid).setValue(Map.of("uid", uid, "ia", "Y", "bu", "u1", "bp", "p1"));
		// One record for each of the four paths, with times 1000 to 4000, so the merged order can
		// be checked.
		db("PendingDeposit/" + uid + "/a").setValue(txn("D", "P", 3000));
		db("PendingWithdraw/" + uid + "/b").setValue(txn("W", "P", 4000));
		db("CompletedDeposit/" + uid + "/c").setValue(txn("D", "A", 1000));
		db("CompletedWithdraw/" + uid + "/d").setValue(txn("W", "C", 2000));
		Mainscreen screen = start();
		DashboardFragment dash = (DashboardFragment) shown(screen);
		View v = dash.getView();
		assertEquals("Account Activated", ((TextView) v.findViewById(R.id.statusLabel)).getText().toString());
		assertEquals("u1", ((TextView) v.findViewById(R.id.userText)).getText().toString());
		assertEquals("p1", ((TextView) v.findViewById(R.id.passText)).getText().toString());
		assertEquals(View.GONE, v.findViewById(R.id.emptyView).getVisibility());
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Fetching user data", shadowOf(loading).getMessage());
		// The loading dialog has closed once the user data arrived.
		assertFalse(loading.isShowing());
		ViewGroup list = v.findViewById(R.id.transactions);
		assertEquals(4, list.getChildCount());
		long[] times = new long[4];
		for (int i = 0; i < 4; i++) times[i] = ((Number) ((app.model.TransactionRecord) dash.adapter.items.get(i)).gettS()).longValue();
		// Newest first: the pending withdrawal at 4000 leads and the completed deposit at 1000
		// ends the list.
		assertArrayEquals(new long[] {4000, 3000, 2000, 1000}, times);
		View stale = list.getChildAt(0);
		stale.performClick();
		assertEquals("Withdraw", opened(screen));
		// Only the pending withdrawal row opens Withdraw; every other row shows a toast.
		for (int i = 1; i < 4; i++) {
			list.getChildAt(i).performClick();
			assertNull(opened(screen));
			assertEquals("Only for pending withdraw request.", ShadowToast.getTextOfLatestToast());
		}
		// A new pending deposit at 5000 rebuilds the list and detaches the old first row.
		db("PendingDeposit/" + uid + "/e").setValue(txn("D", "P", 5000));
		idle();
		stale.performClick(); // the list was rebuilt, so this row is no longer bound
		assertNull(opened(screen));
		int[] cards = {R.id.investCard, R.id.battingCard, R.id.depositCard, R.id.withdrawCard};
		String[] opens = {"InvestEarn", "Website", "Deposit", "Withdraw"};
		// Each card opens its screen in this order.
		for (int i = 0; i < 4; i++) {
			v.findViewById(cards[i]).performClick();
			assertEquals(opens[i], opened(screen));
		}
		((Toolbar) v.findViewById(R.id.dashToolbar)).getMenu().performIdentifierAction(R.id.menu_profile, 0);
		assertEquals("UserProfile", opened(screen));
	}

	@Test
	public void inactiveShowsDemoAndEmptyListThenFollowsWrites() {
		// Without ia the account is inactive, so demo credentials show in place of u1 and p1.
		db("UserDetails/" + uid).setValue(Map.of("uid", uid, "bu", "u1", "bp", "p1"));
		Mainscreen screen = start();
		View v = shown(screen).getView();
		assertEquals("Account InActive", ((TextView) v.findViewById(R.id.statusLabel)).getText().toString());
		assertEquals("demo", ((TextView) v.findViewById(R.id.userText)).getText().toString());
		assertEquals("demo1234", ((TextView) v.findViewById(R.id.passText)).getText().toString());
		assertEquals(View.VISIBLE, v.findViewById(R.id.headerAnim).getVisibility());
		assertEquals(View.VISIBLE, v.findViewById(R.id.emptyView).getVisibility());
		db("CompletedWithdraw/" + uid + "/d").setValue(txn("W", "C", 2000));
		db("PendingWithdraw/" + uid + "/b").setValue(txn("W", "P", 4000));
		// Writes made after start reach the live list: two rows, and the pending withdrawal at
		// 4000 comes first.
		idle();
		ViewGroup list = v.findViewById(R.id.transactions);
		assertEquals(2, list.getChildCount());
		assertEquals(View.GONE, v.findViewById(R.id.emptyView).getVisibility());
		list.getChildAt(0).performClick();
		assertEquals("Withdraw", opened(screen));
	}

	@Test
	public void maintenanceOpensUnderMaintainanceAndFinishes() {
		db("Info/isServiceActive").setValue("No");
		// "No" at start-up starts UnderMaintainance with the message and finishes Mainscreen.
		Mainscreen screen = start();
		Intent i = shadowOf(screen).getNextStartedActivity();
		assertEquals(UnderMaintainance.class.getName(), i.getComponent().getClassName());
		assertEquals("The service is under maintenance, please check back later.", i.getStringExtra("MAINTENANCEMSG"));
		assertTrue(screen.isFinishing());
	}
}
