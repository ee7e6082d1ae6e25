/*
 * Handles the hardware Back key for a web view. On key release, if the web view has history, it
 * goes back one page and consumes the event; otherwise it returns false so Back gets default
 * handling. Kind 0 casts target to Website, and any other kind casts it to MatchesFragment.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.dashboard.MatchesFragment;

import com.dorveno.bpexch.Website;

public final class BackKeyListener implements View.OnKeyListener {

    public final int kind;
    public final Object target;

    public BackKeyListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (this.kind) {
            case 0:
                Website site = (Website)this.target;
                // Only ACTION_UP is checked, so the ACTION_DOWN of the same press returns false
                // and passes through.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP) && ((WebView) site.binding.webView).canGoBack()) {
                    ((WebView) site.binding.webView).goBack();
                    return true;
                } else
                    return false;
            default:
                MatchesFragment matches = (MatchesFragment)this.target;
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP) && ((WebView) matches.binding.webView).canGoBack()) {
                    ((WebView) matches.binding.webView).goBack();
                    return true;
                } else
                    return false;
        }
    }
}
