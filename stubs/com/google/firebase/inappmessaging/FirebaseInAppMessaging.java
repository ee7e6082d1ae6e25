// Stand-in for Firebase In-App Messaging: programmatic triggers are recorded in order (no campaigns are shown).
package com.google.firebase.inappmessaging;

import events.EventTriggerListener;

import java.util.ArrayList;
import java.util.List;

import triggers.TriggerSource;

public final class FirebaseInAppMessaging {
    public final TriggerSource triggers = new TriggerSource();
    /** Every event triggered so far, oldest first. */
    public final List<String> triggered = new ArrayList<>();

    public FirebaseInAppMessaging() {
        triggers.holder.value = new EventTriggerListener() {
            @Override
            public void onEventTrigger(String eventName) {
                triggered.add(eventName);
            }
        };
    }
}
