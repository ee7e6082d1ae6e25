package app.actions;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.listeners.JsEvaluateCallback;

import com.dorveno.bpexch.MainActivity;
import com.dorveno.bpexch.Website;
import com.dorveno.bpexch.fragments.DashboardFragment;

/**
 * Work posted to run later: kind 14 leaves the splash for the sign-in screen; kind 16 fills the
 * site's login form in the Website's page with the dashboard's user and password.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DelayedAction(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public DelayedAction(Object target, int kind) {
        this(kind, target, null);
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                Activity splash = (Activity) target;
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                break;
            }
            case 16: {
                Website website = (Website) target;
                WebView webView = (WebView) extra;
                if (website.progressDialog.isShowing()) {
                    website.progressDialog.dismiss();
                }
                // The user name goes in first; once that script answers, the password follows. The
                // site's field names are not known, so the fields are found by their input type.
                String user = "document.querySelector('input[type=text],input[type=email],input:not([type])').value=" + quote(DashboardFragment.balanceText) + ";";
                String pass = "document.querySelector('input[type=password]').value=" + quote(DashboardFragment.statusText) + ";";
                webView.evaluateJavascript(user, new JsEvaluateCallback(webView, pass));
                break;
            }
        }
    }

    // A JavaScript string literal holding the text.
    private static String quote(String text) {
        return "'" + text.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }
}
