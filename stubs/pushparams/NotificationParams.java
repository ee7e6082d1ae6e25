// Stand-in for Firebase Cloud Messaging's NotificationParams: the notification keys of a message's data,
// "gcm.n.*" or, as older senders write them, "gcm.notification.*".
package pushparams;

import android.os.Bundle;

public final class NotificationParams {
    private static final String PREFIX = "gcm.n.";
    private static final String OLD_PREFIX = "gcm.notification.";
    private final Bundle data;

    public NotificationParams(Bundle data) {
        this.data = data;
    }

    /** A message carries a notification part when its "e" key is "1". */
    public static boolean isNotification(Bundle data) {
        return "1".equals(new NotificationParams(data).get("e"));
    }

    /** The value under the current key, else under the older key. */
    public String get(String key) {
        String value = data.getString(PREFIX + key);
        return value != null ? value : data.getString(OLD_PREFIX + key);
    }
}
