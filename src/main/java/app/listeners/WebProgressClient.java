/*
 * Watches page-load progress in a WebView, and acts only when progress reaches 100. Kind 0 posts a
 * DelayedAction with code 16 for the Website screen, to run two seconds later. Any other kind
 * closes the progress dialog of a MatchesFragment.
 */
package app.listeners;

import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.actions.DelayedAction;
import app.dashboard.MatchesFragment;
import com.dorveno.bpexch.Website;

public final class WebProgressClient extends WebChromeClient {
    public final Object target;
    public final int kind;

    public WebProgressClient(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        Object obj = this.target;
        switch (kind) {
            case 0:
                if (i == 100) {
                    // Handler() binds to the calling thread's looper. onProgressChanged runs on
                    // the UI thread, so the action runs there 2000 ms later.
                    new Handler().postDelayed(new DelayedAction(16, (Website) obj, webView), 2000);
                    return;
                }
                return;
            default:
                // The dialog closes only at 100, so a page that never finishes loading leaves it
                // showing.
                if (i == 100) {
                    ((MatchesFragment) obj).progressDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
