/*
 * Wraps the root view and child views of one of three screens, with kind recording which screen
 * built it and deciding which fields the first constructor fills.
 */
package layouts;

import android.view.View;

/**
 * Views of CreateAccount (kind 20), SendOTP (21) and the matches tab (22); primary is the root.
 */
public final class MatchesBinding {
    public final int kind;
    public final View primary;
    public Object button, fullNameLayout, whatsAppLayout;
    public Object actionButton, phoneNumberLayout, continueButton;
    public Object shareButton, webView;

    /**
     * Kind 20 fills button, fullNameLayout and whatsAppLayout; every other kind fills the
     * phone-number set instead, so the three fields of the other set stay null.
     */
    public MatchesBinding(View root, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = root;
        if (kind == 20) {
            button = first;
            fullNameLayout = second;
            whatsAppLayout = third;
        } else {
            phoneNumberLayout = first;
            actionButton = second;
            continueButton = third;
        }
    }

    public MatchesBinding(View root, Object button, Object webView, int kind) {
        this.kind = kind;
        this.primary = root;
        this.shareButton = button;
        this.webView = webView;
    }
}
