/*
 * Shows each incoming push message that carries a notification as a system notification, and
 * stores refreshed messaging tokens with the signed-in user's entry. onMessageReceived fills in
 * the notification from the data bundle when needed. It then builds a notification on channel
 * "User_Channel_ID" that plays the default notification sound and opens Mainscreen when tapped.
 * onNewToken writes the token to UserDetails/<uid>/ft when a user is signed in.
 */
package com.dorveno.bpexch;

import channels.NotificationChannels;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

import notify.AudioAttributesHelper;

import auth.UserSession;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

import androidx.core.app.NotificationCompat;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService
{

    @Override
    public final void onMessageReceived(RemoteMessage message)
    {
        Bundle data = message.data;
        // A notification is built from the data bundle only when the message has none and the data
        // marks itself as one. If neither holds, there is nothing to show.
        if (message.notification == null && NotificationParams.isNotification(data)) {
            message.notification = new RemoteMessage.Notification(new NotificationParams(data));
        }
        if (message.notification == null) {
            return;
        }

        String messageBody = (String) message.notification.body;

        if (message.notification == null && NotificationParams.isNotification(data)) {
            message.notification = new RemoteMessage.Notification(new NotificationParams(data));
        }

        String messageTitle = (String) message.notification.title;
        Intent intent=new Intent(this,Mainscreen.class);
        // SINGLE_TOP reuses Mainscreen if it is already on top instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent;
        // Request code 0 and an identical intent mean every notification gets the same
        // PendingIntent. FLAG_IMMUTABLE is required for apps targeting API 31 and above.
        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Uri notification_Sound= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String channelId = "User_Channel_ID";
        NotificationCompat.Builder notificationBuilder=new NotificationCompat.Builder(this,channelId);
        notificationBuilder.notification.icon = 2131689474;
        notificationBuilder.contentTitle = NotificationCompat.Builder.limitCharSequenceLength(messageTitle);
        notificationBuilder.contentText = NotificationCompat.Builder.limitCharSequenceLength(messageBody);
        // Auto-cancel removes the notification once the user taps it.
        notificationBuilder.setAutoCancel(true);
        Notification notification = notificationBuilder.notification;
        notification.sound = notification_Sound;
        notification.audioStreamType = -1;
        // The attributes are built inside out: a new builder gets its content type, then its
        // usage, and is then built.
        notification.audioAttributes = AudioAttributesHelper.build(AudioAttributesHelper.setUsage(AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(), 4), 5));
        notificationBuilder.contentIntent = pendingIntent;

        NotificationManager notificationManager= (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26 on, where a notification on an unknown channel is
            // not shown. Creating the channel again for an existing one keeps the user's settings
            // for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(NotificationChannels.createUserChannel());
            }
            // The fixed ID 1 makes each new message replace the one still showing rather than add
            // another.
            notificationManager.notify(1, notificationBuilder.build());
    }

    @Override
    public final void onNewToken(String token) {
        DatabaseReference db=FirebaseDatabase.getInstance().getReference();
        FirebaseUser user= FirebaseAuth.getInstance().currentUser;
        // With no signed-in user, the token is not stored anywhere by this method.
        if (user!=null)
        {
            db.child("UserDetails").child(((UserSession) user).info.uid).child("ft").setValue(token);
        }
    }

}
