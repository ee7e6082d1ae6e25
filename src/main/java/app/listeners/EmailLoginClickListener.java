/*
 * Routes clicks on the email login screen by action code. Actions 0 and 1 need non-empty email and
 * password fields. They save both values on the EmailLogin activity, show its progress dialog, and
 * start a Firebase sign-in or account creation. The result goes to EmailLoginCompleteListener with
 * the same action code. Action 2 switches the screen between login and register mode, and any
 * other code opens ForgotEmail.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorveno.bpexch.EmailLogin;
import com.dorveno.bpexch.ForgotEmail;
import com.dorveno.bpexch.R;
import com.google.android.material.textfield.TextInputLayout;

public final class EmailLoginClickListener implements View.OnClickListener {
    public final int action;
    public final EmailLogin login;

    public EmailLoginClickListener(EmailLogin login, int action) {
        this.action = action;
        this.login = login;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // If either field is empty, nothing happens and no message is shown.
                if (!((TextInputLayout) login.binding.emailLayout).getEditText().getText().toString().isEmpty() && !((TextInputLayout) login.binding.passwordLayout).getEditText().getText().toString().isEmpty()) {
                    login.progressDialog.show();

                    // Saved on the activity because EmailLoginCompleteListener reads pendingEmail
                    // after registration to build the UserDetails record.
                    login.pendingEmail = ((TextInputLayout) login.binding.emailLayout).getEditText().getText().toString();
                    login.pendingPassword = ((TextInputLayout) login.binding.passwordLayout).getEditText().getText().toString();

                    login.auth.signInWithEmailAndPassword(login.pendingEmail, login.pendingPassword).addOnCompleteListener(new EmailLoginCompleteListener(login, 0));
                }
            }
            break;
            case 1: {
                if (!((TextInputLayout) login.binding.emailLayout).getEditText().getText().toString().isEmpty() && !((TextInputLayout) login.binding.passwordLayout).getEditText().getText().toString().isEmpty()) {
                    login.progressDialog.show();

                    login.pendingEmail = ((TextInputLayout) login.binding.emailLayout).getEditText().getText().toString();
                    login.pendingPassword = ((TextInputLayout) login.binding.passwordLayout).getEditText().getText().toString();

                    // The matching EmailLoginCompleteListener action 1 writes UserDetails and then
                    // chains action 2.
                    login.auth.createUserWithEmailAndPassword(login.pendingEmail, login.pendingPassword).addOnCompleteListener(new EmailLoginCompleteListener(login, 1));
                }
            }
            break;
            case 2: {
                // Each click flips isLoginEnabled and swaps which of the login and register
                // buttons is visible, so only one of them shows at a time.
                if (login.isLoginEnabled) {
                    ((TextView) login.binding.titleText).setText("Register");
                    ((Button) login.binding.loginButton).setVisibility(View.GONE);
                    ((Button) login.binding.registerButton).setVisibility(View.VISIBLE);
                    ((TextView) login.binding.toggleText).setText(R.string.seeRegister);
                    login.isLoginEnabled = false;
                } else {
                    ((TextView) login.binding.titleText).setText("Login");
                    ((Button) login.binding.loginButton).setVisibility(View.VISIBLE);
                    ((Button) login.binding.registerButton).setVisibility(View.GONE);
                    ((TextView) login.binding.toggleText).setText(R.string.seeLogin);
                    login.isLoginEnabled = true;
                }
            }
            break;
            default: {
                int i = EmailLogin.ZERO;
                login.startActivity(new Intent(login, ForgotEmail.class));
            }
            break;
        }
    }
}
