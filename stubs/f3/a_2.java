// Stand-in for Play Core's AppUpdateInfo (minified a).
package f3;

import android.app.PendingIntent;

public class a_2 {
    /** Update availability: 1 none, 2 available. */
    public final int a;
    /** Install status: 11 downloaded. */
    public final int b;
    /** The update flow, when an update is available. */
    public final PendingIntent c;
    /** Whether the flow was started from this info. */
    public boolean d;

    public a_2(int a, int b, PendingIntent c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
