/*
 * Drives the app's messaging service under Robolectric with receive and new-token intents, then
 * checks what it posts to the notification manager or writes to the database. Each call to deliver
 * builds, creates and starts a fresh service instance. The only state checked between deliveries
 * is the shadow notification manager and the database read through read.
 */
package com.dorveno.bpexch;

import static com.google.firebase.messaging.FirebaseMessagingService.ACTION_NEW_TOKEN;
import static com.google.firebase.messaging.FirebaseMessagingService.ACTION_RECEIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;


public class PushTest extends AppTest {

	static void deliver(Intent intent) {
		// startCommand gets no flags and start id 1, and the service receives the intent passed to
		// buildService.
		Robolectric.buildService(FirebaseMessagingService.class, intent).create().startCommand(0, 1);
	}

	static Intent message(String title) {
		// Setting gcm.notification.e to 1 marks the payload as a notification, which
		// dataNotMarkedAsNotificationPostsNothing shows is needed for anything to be posted.
		return new Intent(ACTION_RECEIVE).putExtra("gcm.notification.e", "1")
				.putExtra("gcm.notification.title", title).putExtra("gcm.notification.body", "Deposit paid");
	}

	static NotificationManager manager() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	static ShadowNotificationManager notifications() {
		return shadowOf(manager());
	}

	@Test
	public void messagePostsNotificationThatOpensMainscreen() {
		deliver(message("Hello"));
		// The service posts under id 1, and the later delivery reuses that id.
		Notification n = notifications().getNotification(1);
		assertEquals("User_Channel_ID", n.getChannelId());
		assertNotNull(manager().getNotificationChannel("User_Channel_ID"));
		assertEquals("Hello", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Deposit paid", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), n.sound);
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent opens = shadowOf(n.contentIntent).getSavedIntent();
		assertTrue(shadowOf(n.contentIntent).isActivityIntent());
		assertEquals(Mainscreen.class.getName(), opens.getComponent().getClassName());
		// a later message replaces the earlier one
		deliver(message("Second"));
		// One entry after two deliveries shows that the second post replaced the first under id 1
		// and did not add another notification.
		assertEquals(1, notifications().size());
		assertEquals("Second", notifications().getNotification(1).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
	}

	@Test
	public void dataNotMarkedAsNotificationPostsNothing() {
		deliver(new Intent(ACTION_RECEIVE).putExtra("title", "x"));
		assertEquals(0, notifications().size());
	}

	@Test
	public void newTokenSavedOnlyWhileSignedIn() {
		Object before = read("UserDetails");
		deliver(new Intent(ACTION_NEW_TOKEN).putExtra("token", "t0"));
		// Idling first lets any queued database write run, so an unchanged UserDetails really
		// means nothing was saved while signed out.
		idle();
		assertEquals(before, read("UserDetails"));
		String uid = signIn("a@b.com", "password1").getUid();
		deliver(new Intent(ACTION_NEW_TOKEN).putExtra("token", "t1"));
		// The token is stored under the signed-in user's uid as field ft.
		assertEquals("t1", read("UserDetails/" + uid + "/ft"));
	}
}
