// Stand-in for Firebase Cloud Messaging's NotificationParams: the "gcm.notification.*" keys of a message's data.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class NotificationParams {
    private static final String PREFIX = "gcm.notification.";
    private final Bundle data;

    public NotificationParams(Bundle data) {
        this.data = data;
    }

    /** A message carries a notification part when its "e" key is "1". */
    public static boolean isNotification(Bundle data) {
        return "1".equals(new NotificationParams(data).get("e"));
    }

    public String get(String key) {
        return data.getString(PREFIX + key);
    }
}
