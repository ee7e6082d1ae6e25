package app.listeners;

import android.webkit.ValueCallback;

/**
 * Receives the result of the script run by JsEvaluateCallback.
 */
public final class JsResultCallback implements ValueCallback {

    @Override
    public void onReceiveValue(Object value) {
        // The script's result is not used.
    }
}
