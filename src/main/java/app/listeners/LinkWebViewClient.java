/*
 * Keeps link navigation inside the WebView. Each kind loads the requested URL in the same view and
 * returns true, so no outside browser is opened.
 */
package app.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LinkWebViewClient extends WebViewClient {
    public final int kind;

    public LinkWebViewClient(int i) {
        this.kind = i;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (kind) {
            case 0:
                webView.loadUrl(str);
                return true;
            default:
                webView.loadUrl(str);
                return true;
        }
    }
}
