/*
 * Pairs a screen's root ConstraintLayout with the one TextView that shows its message; both fields
 * are final and set only by the constructor.
 */
package screens;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the one-message screens (UserMessage, UnderMaintainance).
 */
public final class MessageBinding {
    public final ConstraintLayout root;
    public final TextView messageText;

    public MessageBinding(ConstraintLayout root, TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }
}
