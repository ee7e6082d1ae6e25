/*
 * Drives the Withdraw screen under Robolectric: each test stores a ReportEntry under UserDetails
 * for a signed-in user, opens Withdraw from the dashboard, fills the form through its view binding
 * and then reads the database back. The order of calls matters: user() must come before open(),
 * because the dashboard reads that user. confirm() and yes() call idle() after their click so the
 * asserts see the results. The dialog helpers always look at Robolectric's latest AlertDialog, so
 * asked() only says whether the most recent dialog is showing.
 */
package com.dorveno.bpexch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.model.ReportEntry;
import app.model.TransactionRecord;
import com.dorveno.bpexch.fragments.DashboardFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class WithdrawTest extends AppTest {

	String uid;

	/**
	 * ia is stored as the entry's ia field; the tests pass "Y" for a user who may withdraw, and
	 * null for a user whose checks report a zero balance.
	 */
	void user(String ia) {
		uid = signIn("w@x.pk", "secret1").getUid();
		ReportEntry e = new ReportEntry();
		e.setUid(uid);
		e.setBu("u1");
		e.setBp("p1");
		e.setIa(ia);
		db("UserDetails/" + uid).setValue(e);
	}

	/** The dashboard loads Info and the user, and its withdraw card opens Withdraw. */
	Withdraw open() {
		Activity main = Robolectric.buildActivity(Mainscreen.class).setup().get();
		idle();
		main.findViewById(2131297038).performClick();
		// The dashboard click must start Withdraw as the next activity, and Withdraw is then built
		// from that same intent.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(Withdraw.class.getName(), next.getComponent().getClassName());
		Withdraw w = Robolectric.buildActivity(Withdraw.class, next).setup().get();
		idle();
		return w;
	}

	/**
	 * setText runs the field's text watchers, so typing an amount updates the inline error at
	 * once, with no confirm needed.
	 */
	static void type(TextView field, String text) {
		field.setText(text);
	}

	static void confirm(Withdraw w) {
		w.binding.confirmButton.performClick();
		idle();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * The null check covers a test in which no dialog has been shown yet.
	 */
	static boolean asked() {
		return dialog() != null && dialog().isShowing();
	}

	static void yes() {
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void requestIsWrittenAsPendingAndOpensSuccess() {
		user("Y");
		Withdraw w = open();
		assertEquals(View.GONE, w.binding.pendingCard.getVisibility());
		type(w.binding.amountInput, "1500");
		w.binding.easyPaisaOption.performClick();
		type(w.binding.accountNumberLayout.getEditText(), "03111111111");
		type(w.binding.accountTitleLayout.getEditText(), "Ali Khan");
		confirm(w);
		assertEquals("Withdraw Confirmation", shadowOf(dialog()).getTitle().toString());
		// The message joins the amount, account title, method and account number in that order,
		// with line breaks between them.
		assertEquals("Are you sure to withdraw? Rs. 1500 to \nAli Khan\nEasyPaisa\nAc#: 03111111111\n"
				+ "You will receive payment in 24", shadowOf(dialog()).getMessage().toString());
		yes();
		// Exactly one child must appear under the user's node, and the record repeats its own key
		// in pK.
		Map<String, Map> pending = (Map) read("PendingWithdraw/" + uid);
		assertEquals(1, pending.size());
		String key = pending.keySet().iterator().next();
		Map r = pending.get(key);
		assertEquals(key, r.get("pK"));
		assertEquals(uid, r.get("uid"));
		assertEquals(1500L, ((Number) r.get("a")).longValue());
		assertEquals("EasyPaisa", r.get("bN"));
		assertEquals("03111111111", r.get("aN"));
		assertEquals("Ali Khan", r.get("aT"));
		assertEquals("W", r.get("trT"));
		assertEquals("P", r.get("trS"));
		assertTrue(r.get("tS") instanceof Number);
		// After the request is written, Success starts with an MSG extra that names the amount,
		// and Withdraw finishes.
		Intent success = shadowOf(w).getNextStartedActivity();
		assertEquals(Success.class.getName(), success.getComponent().getClassName());
		assertTrue(success.getStringExtra("MSG").contains("Rs. 1500"));
		assertTrue(w.isFinishing());
	}

	@Test
	public void pendingRequestHidesFormAndCancelMovesItToCompleted() {
		user("Y");
		TransactionRecord r = new TransactionRecord();
		r.setpK("k1");
		r.setUid(uid);
		r.setA(2000);
		r.setbN("JazzCash");
		r.setaN("0300");
		r.setaT("Ali");
		r.setTrT("W");
		r.setTrS("P");
		// The record is seeded before open() so that the screen's pending check finds it and shows
		// the pending card instead of the form.
		db("PendingWithdraw/" + uid + "/k1").setValue(r);
		Withdraw w = open();
		assertEquals(View.VISIBLE, w.binding.pendingCard.getVisibility());
		assertEquals(View.GONE, w.binding.container.getVisibility());
		assertEquals("Rs. 2000", w.binding.pendingAmountText.getText().toString());
		assertEquals("Ali\nJazzCash\nAc#: 0300", w.binding.pendingDetailText.getText().toString());
		int[] changes = {0};
		db("/").addValueListener(new ValueEventListener() {
			public void onDataChange(DataSnapshot s) { changes[0]++; }
			public void onCancelled(DatabaseError e) {}
		});
		w.binding.cancelButton.performClick();
		idle();
		assertEquals("Withdraw Cancellation", shadowOf(dialog()).getTitle().toString());
		yes();
		// The expected 2 is the call made when the listener was added plus one for the cancel, so
		// removing the pending record and writing the completed one must arrive as a single
		// change.
		assertEquals("one update", 2, changes[0]);
		assertNull(read("PendingWithdraw/" + uid));
		Map done = (Map) read("CompletedWithdraw/" + uid + "/k1");
		assertEquals("C", done.get("trS"));
		assertEquals(2000L, ((Number) done.get("a")).longValue());
		assertEquals("Withdraw request cancelled.", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, w.binding.pendingCard.getVisibility());
		assertEquals(View.VISIBLE, w.binding.container.getVisibility());
	}

	@Test
	public void checksRunInOrderAmountMethodNumberTitleBankName() {
		user("Y");
		Withdraw w = open();
		// With an empty form the amount check fails first, giving both a toast and the inline
		// error.
		confirm(w);
		assertEquals("Enter amount first.", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, w.binding.errorLayout.getVisibility());
		assertEquals("Enter amount you want to withdraw.", w.binding.errorText.getText().toString());
		type(w.binding.amountInput, "1200");
		assertEquals(View.GONE, w.binding.errorLayout.getVisibility());
		confirm(w);
		assertEquals("Select Payment method first", ShadowToast.getTextOfLatestToast());
		// Choosing another bank shows the bank-name field, which is checked last.
		w.binding.otherBankOption.performClick();
		assertEquals(View.VISIBLE, w.binding.bankNameLayout.getVisibility());
		confirm(w);
		assertEquals("Enter account number", ShadowToast.getTextOfLatestToast());
		type(w.binding.accountNumberLayout.getEditText(), "12345");
		confirm(w);
		assertEquals("Enter account title", ShadowToast.getTextOfLatestToast());
		type(w.binding.accountTitleLayout.getEditText(), "Ali");
		confirm(w);
		assertEquals("Enter bank name", ShadowToast.getTextOfLatestToast());
		// No confirmation dialog is shown while any check still fails.
		assertFalse(asked());
		type(w.binding.bankNameLayout.getEditText(), "Meezan");
		confirm(w);
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("\nMeezan\n"));
		yes();
		Map<String, Map> pending = (Map) read("PendingWithdraw/" + uid);
		assertEquals("Meezan", pending.values().iterator().next().get("bN"));
	}

	@Test
	public void inactiveAccountCannotWithdraw() {
		user(null);
		Withdraw w = open();
		type(w.binding.amountInput, "1200");
		// The zero-balance error appears as soon as an amount is typed, and confirm still refuses
		// once the rest of the form is filled.
		assertEquals(View.VISIBLE, w.binding.errorLayout.getVisibility());
		assertEquals("You cannot withdraw, you have 0 balance in your account.", w.binding.errorText.getText().toString());
		w.binding.jazzCashOption.performClick();
		type(w.binding.accountNumberLayout.getEditText(), "12345");
		type(w.binding.accountTitleLayout.getEditText(), "Ali");
		confirm(w);
		assertEquals("You cannot withdraw, you have 0 balance in your account.", ShadowToast.getTextOfLatestToast());
		assertFalse(asked());
	}

	@Test
	public void withoutDashboardStateAsksToReopen() {
		user("Y");
		DashboardFragment.currentUser = null;
		Withdraw w = Robolectric.buildActivity(Withdraw.class).setup().get();
		idle();
		assertEquals("Please close application and re-open it.", ShadowToast.getTextOfLatestToast());
		assertFalse(w.pendingCheckDialog.isShowing());
		// performClick returns false when no click listener is set, so here the confirm button has
		// none.
		assertFalse(w.binding.confirmButton.performClick());
	}

	@Test
	public void userWithoutUidIsNotBlockedByThePendingCheck() {
		// The user is an empty ReportEntry with no uid and no sign-in.
		DashboardFragment.currentUser = new ReportEntry();
		Withdraw w = Robolectric.buildActivity(Withdraw.class).setup().get();
		idle();
		assertFalse(w.pendingCheckDialog.isShowing());
	}
}
