// Stand-in for Firebase Cloud Messaging's RemoteMessage: the data bundle; the notification part is built by the reader.
package components;

import android.os.Bundle;

public final class IncomingMessage {
    public final Bundle data;
    public MessageNotification notification;

    public IncomingMessage(Bundle data) {
        this.data = data;
    }
}
