// Stand-in for Firebase In-App Messaging's programmatic trigger listener.
package events;

public interface EventTriggerListener {
    void onEventTrigger(String eventName);
}
