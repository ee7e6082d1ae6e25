// Stand-in for a minified log helper (a_2) used by in-app messaging: debug log under its tag.
package android.support.v4.media.session;

import android.util.Log;

public final class a_2 {

    public static void q(String message) {
        Log.d("FIAM.Headless", message);
    }
}
