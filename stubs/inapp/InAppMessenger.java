// Stand-in for Firebase In-App Messaging: programmatic triggers are recorded in order (no campaigns are shown).
package inapp;

import events.EventTriggerListener;

import java.util.ArrayList;
import java.util.List;

import triggers.TriggerSource;

public final class InAppMessenger {
    public final TriggerSource triggers = new TriggerSource();
    /** Every event triggered so far, oldest first. */
    public final List<String> triggered = new ArrayList<>();

    public InAppMessenger() {
        triggers.holder.value = new EventTriggerListener() {
            @Override
            public void onEventTrigger(String eventName) {
                triggered.add(eventName);
            }
        };
    }
}
