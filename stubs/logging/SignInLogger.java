// Stand-in for Play services' Logger: debug lines under one tag.
package logging;

import android.util.Log;

public final class SignInLogger {
    private final String tag;

    public SignInLogger(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}
