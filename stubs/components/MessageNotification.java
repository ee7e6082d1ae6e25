// Stand-in for Firebase Cloud Messaging's RemoteMessage.Notification: title and body of a message's notification part.
package components;

import pushparams.NotificationParams;

public final class MessageNotification {
    public final String title;
    public final String body;

    public MessageNotification(NotificationParams params) {
        this.title = params.get("title");
        this.body = params.get("body");
    }
}
