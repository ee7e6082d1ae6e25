// Stand-in for Firebase Cloud Messaging's RemoteMessage: the data bundle; the notification part is built by the reader.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    public final Bundle data;
    public Notification notification;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    // The message's notification part: its title and body.
    public static final class Notification {
        public final String title;
        public final String body;

        public Notification(NotificationParams params) {
            this.title = params.get("title");
            this.body = params.get("body");
        }
    }
}
