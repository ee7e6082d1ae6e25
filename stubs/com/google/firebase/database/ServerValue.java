// Stand-in for the Realtime Database's ServerValue: placeholders the server fills in when it writes.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public final class ServerValue {
    /** Replaced by the write time (ms) when written. */
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
