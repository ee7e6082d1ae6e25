package forms;

import android.view.View;

/**
 * Views of the sign-in screen (built at once) and of EmailLogin (filled field by field).
 */
public final class LoginBinding {
    public View root;
    public Object actionButton, helpText, actionText, inputText;
    public Object toggleText, forgotText, loginButton, titleText, registerButton, emailLayout, passwordLayout;

    public LoginBinding() {
    }

    public LoginBinding(View root, Object actionButton, Object helpText, Object actionText, Object inputText) {
        this.root = root;
        this.actionButton = actionButton;
        this.helpText = helpText;
        this.actionText = actionText;
        this.inputText = inputText;
    }
}
