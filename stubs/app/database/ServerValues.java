// Stand-in for the Realtime Database's ServerValue: placeholders the server fills in when it writes.
package app.database;

import java.util.Collections;
import java.util.Map;

public final class ServerValues {
    /** Replaced by the write time (ms) when written. */
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
