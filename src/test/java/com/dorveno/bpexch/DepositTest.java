/*
 * Drives the Deposit screen under Robolectric against the seeded in-memory database. Each test
 * first calls open, which signs a user in, starts Mainscreen and builds Deposit from the intent
 * Mainscreen starts, setting the shared uid and controller fields. The tests then use the keypad,
 * the method list, the proof upload and the submit confirmation. They check the rows written back,
 * toasts, dialogs and started intents.
 */
package com.dorveno.bpexch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import java.io.File;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DepositTest extends AppTest {
	/**
	 * Set by open; the user's record and pending deposits live under paths keyed by it.
	 */
	String uid;
	/**
	 * Kept so a test can drive Deposit's lifecycle, as closedScreenStopsListening does with
	 * destroy.
	 */
	ActivityController<Deposit> controller;

	/** A signed-in user with a record opens Deposit from the dashboard's deposit card. */
	Deposit open(boolean pending) {
		uid = signIn("ali@b.com", "secret123").getUid();
		// The user record is written before Mainscreen starts so its reads find it; when pending
		// is true, one pending deposit of 900 is added under key k1 for the Next check to find.
		db("UserDetails/" + uid).setValue(Map.of("uid", uid, "n", "Ali", "eop", "ali@b.com"));
		if (pending) db("PendingDeposit/" + uid + "/k1").setValue(Map.of("uid", uid, "a", 900));
		Mainscreen main = Robolectric.buildActivity(Mainscreen.class).setup().get();
		// Idling lets Mainscreen's database callbacks land before the click; the click only
		// records a started intent, which the next line turns into the Deposit activity.
		idle();
		main.findViewById(2131296484).performClick();
		controller = Robolectric.buildActivity(Deposit.class, shadowOf(main).getNextStartedActivity()).setup();
		idle();
		return controller.get();
	}

	/** Presses the layout's keypad buttons ("C" is clear). */
	static void keys(Deposit d, String digits) {
		// Buttons are found by label, not position, so a character with no matching label presses
		// nothing.
		ViewGroup pad = d.findViewById(2131296567);
		for (char c : digits.toCharArray())
			for (int i = 0; i < pad.getChildCount(); i++)
				if (((Button) pad.getChildAt(i)).getText().toString().equals(c + "")) pad.getChildAt(i).performClick();
	}

	@Test
	public void depositIsSubmittedWithUploadedProof() {
		Deposit d = open(false);
		assertFalse(d.waitDialog.isShowing());
		// The seed supplies two payment methods and a 500 minimum, as these assertions show.
		assertEquals(2, d.binding.paymentMethodsList.getChildCount());
		assertEquals("Minimum amount is Rs. 500.0", text(d.binding.minimumAmountText));
		keys(d, "750");
		d.binding.copyButton.performClick(); // Next
		assertEquals(View.VISIBLE, d.binding.confirmLayout.getVisibility());
		// Confirm stays disabled until a method row is picked.
		assertFalse(d.binding.confirmButton.isEnabled());
		d.binding.paymentMethodsList.getChildAt(0).performClick();
		assertTrue(d.binding.confirmButton.isEnabled());
		d.binding.confirmButton.performClick();
		assertEquals("EasyPaisa", text(d.binding.paymentMethodText));
		assertEquals("Account Number: 03001234567", text(d.binding.accountNumberText));
		// The QR image belongs to the dialog shown on confirm, so it is looked up in the latest
		// dialog.
		assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.qrImage)).getDrawable());
		d.binding.copyButton.performClick(); // now copies
		assertEquals("03001234567", ((ClipboardManager) d.getSystemService(ClipboardManager.class)).getPrimaryClip().getItemAt(0).getText());

		d.binding.submitButton.performClick();
		// Without a proof, submit only shows a toast; the null read shows nothing was written.
		assertEquals("Upload payment proof first.", ShadowToast.getTextOfLatestToast());
		assertNull(read("PendingDeposit/" + uid));

		d.binding.uploadButton.performClick();
		Intent pick = shadowOf(d).getNextStartedActivityForResult().intent;
		assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
		// The picker is built as an activity from the recorded intent, and its result code and
		// data are fed back to Deposit as if it had returned.
		ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
		shadowOf(d).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertNotNull(((ImageView) d.binding.proofImage).getDrawable());
		// The verify dialog stays up until the looper runs the upload; idling finishes it.
		assertTrue(d.verifyDialog.isShowing());
		idle();
		assertFalse(d.verifyDialog.isShowing());
		// bucketUrl is a file URL; dropping the scheme gives the stored copy, which must sit in
		// the user's PaymentProofs folder under the app's files dir.
		File stored = new File(d.bucketUrl.substring("file://".length()));
		assertEquals(new File(d.getFilesDir(), "storage/PaymentProofs/" + uid), stored.getParentFile());
		assertTrue(stored.getName().matches("\\d{4}(\\.\\d\\d){5}IMG_\\d+\\.png"));
		// Equal lengths show the picked file was copied whole.
		assertEquals(new File(shadowOf(picker).getResultIntent().getData().getPath()).length(), stored.length());

		d.binding.submitButton.performClick();
		// Submit asks first; only the positive button writes.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Map<String, Object> all = (Map) read("PendingDeposit/" + uid);
		// The record's key is generated at write time, so the test takes the only key and expects
		// pK to repeat it.
		String key = all.keySet().iterator().next();
		Map<String, Object> rec = (Map) all.get(key);
		// tS is the write time, so it is removed before comparing; 750 comes back as 750L because
		// the database returns whole numbers as Long.
		assertEquals(Map.of("uid", uid, "a", 750L, "bN", "EasyPaisa", "aN", "03001234567", "aT", "BP Exchange",
				"tP", d.bucketUrl, "trT", "D", "trS", "P", "iTFP", "N", "pK", key), withoutTime(rec));
		assertTrue(((Number) rec.get("tS")).longValue() > 0);
		Intent success = shadowOf(d).getNextStartedActivity();
		assertEquals(Success.class.getName(), success.getComponent().getClassName());
		assertTrue(d.isFinishing());
		assertEquals(java.util.List.of("depositisready"),
				((FirebaseInAppMessaging) FirebaseApp.getInstance().getComponent(FirebaseInAppMessaging.class)).triggered);
	}

	/**
	 * Works on a copy so the map read back stays intact.
	 */
	static Map<String, Object> withoutTime(Map<String, Object> rec) {
		Map<String, Object> m = new java.util.HashMap<>(rec);
		m.remove("tS");
		return m;
	}

	@Test
	public void failedWriteLetsTheUserRetryAndAStaleRowSelectsNothing() {
		Deposit d = open(false);
		keys(d, "750");
		d.binding.copyButton.performClick();
		View first = d.binding.paymentMethodsList.getChildAt(0);
		first.performClick();
		first.performClick(); // the selection rebuilt the rows, so this one is no longer bound
		// Index 0 is the first row, so the second click neither cleared nor moved the selection.
		assertEquals(0, d.depositAdapter.selectedPosition);
		d.binding.confirmButton.performClick();
		// Setting a proof URL directly skips the upload step.
		d.bucketUrl = "file://proof.png";
		// Same repo and path, but updateChildren always fails, so submit meets a write error
		// without touching the server.
		d.dbRef = new DatabaseReference(d.dbRef.repo, d.dbRef.path) {
			@Override
			public Task<Void> updateChildren(Map<String, Object> update) {
				return Tasks.forException(new Exception("Permission denied"));
			}
		};
		d.binding.submitButton.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Something went wrong please try again!", ShadowToast.getTextOfLatestToast());
		assertFalse(d.submitDialog.isShowing());
		// After the failure the dialog is closed and the button enabled again, so the user can
		// retry.
		assertTrue(d.binding.submitButton.isEnabled());
	}

	@Test
	public void closedScreenStopsListening() {
		Deposit d = open(false);
		controller.destroy();
		db("").repo.setConnected(false);
		db("PaymentMethods/jazzcash").setValue(null);
		idle();
		assertFalse(d.connectionDialog.isShowing());
		// After destroy, the dropped connection and the removed method reach no listener: no
		// dialog, and both methods remain.
		assertEquals(2, d.depositAdapter.items.size());
	}

	@Test
	public void keypadCapsAmountAtOneMillionAndClearResets() {
		Deposit d = open(false);
		keys(d, "1000000");
		assertEquals("1000000", text(d.binding.amountText));
		keys(d, "5");
		// Seven digits reach the cap of 1000000; the extra 5 is refused and the message names the
		// limit.
		assertEquals("1000000", text(d.binding.amountText));
		assertTrue(text(d.binding.messageText).endsWith("The maximum bet allowed is Rs. 1,000,000."));
		keys(d, "C");
		assertEquals("", text(d.binding.amountText));
		assertEquals("Rs. 0", text(d.binding.amountPrefixText));
		// After clear, 7 starts a new amount rather than being appended.
		keys(d, "7");
		assertEquals("7", text(d.binding.amountText));
	}

	@Test
	public void nextChecksEmptyThenMinimumThenPendingDeposit() {
		Deposit d = open(true);
		d.binding.copyButton.performClick();
		// The empty check comes first.
		assertEquals("Enter amount first", ShadowToast.getTextOfLatestToast());
		keys(d, "499");
		d.binding.copyButton.performClick();
		// 499 is below the minimum of 500.
		assertEquals("Minimum deposit is 500.0", ShadowToast.getTextOfLatestToast());
		// C clears 499 first, so exactly 500 is typed.
		keys(d, "C500");
		d.binding.copyButton.performClick();
		assertEquals("Please wait, You already have a pending request.", ShadowToast.getTextOfLatestToast());
		assertTrue(text(d.binding.messageText).startsWith("Dear Ali, Please wait, You cannot make another request"));
		// The pending deposit from open(true) blocks the request, so the confirm layout stays
		// hidden.
		assertEquals(View.GONE, d.binding.confirmLayout.getVisibility());
	}
}
