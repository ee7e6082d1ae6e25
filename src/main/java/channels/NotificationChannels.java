/*
 * Builds the high-importance channel for user messages but does not register it; the caller must
 * pass it to NotificationManager.createNotificationChannel.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The notification channel that pushed messages are posted on. */
public final class NotificationChannels {
    public static NotificationChannel createUserChannel() {
        // Notifications must be posted with this same id to appear on this channel.
        NotificationChannel channel = new NotificationChannel("User_Channel_ID", "User messages", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Messages sent to your account");
        return channel;
    }
}
