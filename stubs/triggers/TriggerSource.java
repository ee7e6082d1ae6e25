// Stand-in for Firebase In-App Messaging's programmatic trigger source: holds the listener for triggered events.
package triggers;

public final class TriggerSource {
    public final Holder holder = new Holder();

    public static final class Holder {
        public Object value;
    }
}
