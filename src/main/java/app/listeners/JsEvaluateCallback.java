package app.listeners;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * {@link ValueCallback} that runs {@link #script} in {@link #webView} once a
 * non-null result has been received.
 */
public final class JsEvaluateCallback implements ValueCallback {

    public final WebView webView;
    public final String script;

    public JsEvaluateCallback(WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void onReceiveValue(Object value) {
        String result = (String) value;
        // Only a null result skips the second script; any string result, even empty, runs it.
        if (result != null) {
            webView.evaluateJavascript(script, new JsResultCallback());
        }
    }
}
