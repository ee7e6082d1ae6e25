/*
 * Enables or validates a form's submit action as its input changes. onTextChanged reads the whole
 * field from the screen's binding rather than the passed text, so every edit re-checks the full
 * value. For the phone and OTP kinds, a value of the required length enables the button and
 * attaches a MultiClickListener carrying that value, which performs the next step when tapped. The
 * withdraw kind only shows or hides an error message.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorveno.bpexch.SendOTP;
import com.dorveno.bpexch.VerifyOTP;
import com.dorveno.bpexch.Withdraw;
import com.dorveno.bpexch.fragments.DashboardFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

/**
 * {@link TextWatcher}s for the phone number, OTP and withdraw inputs; {@link #kind}
 * selects the screen. Only {@link #onTextChanged} does any work.
 */

public final class InputTextWatcher implements TextWatcher {

    public final int kind;
    /**
     * Cast to SendOTP, VerifyOTP or Withdraw according to kind; a mismatched pair fails with
     * ClassCastException on the first text change.
     */
    public final base.InputHost target;

    public InputTextWatcher(base.InputHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Every kind dispatches to an empty method, so nothing happens before a change.
        switch (this.kind) {
            case 0: changeNoopD(start, count, after, s); return;
            case 1: changeNoopE(start, count, after, s); return;
            default: changeNoopF(start, count, after, s);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                final SendOTP activity = (SendOTP)this.target;
                String number = ((TextInputLayout)activity.binding.phoneNumberLayout).getEditText().getText().toString();
                // Exactly 11 characters enable the button; for example, typing the 11th digit
                // enables it with that number, and a 12th digit or a deletion disables it again. A
                // new listener is attached on every matching change, so a tap always sends the
                // latest value.
                if (number.length() == 11) {
                    ((MaterialButton) activity.binding.continueButton).setEnabled(true);
                    ((MaterialButton) activity.binding.continueButton).setOnClickListener(new MultiClickListener(0, this, number));
                } else
                    ((MaterialButton) activity.binding.continueButton).setEnabled(false);
                break;
            case 1:
                final VerifyOTP activity1 = (VerifyOTP)this.target;
                String code = ((TextInputLayout)activity1.binding.otpLayout).getEditText().getText().toString();
                // Same pattern as the phone number, with exactly 6 characters for the code.
                if (code.length() == 6) {
                    ((MaterialButton) activity1.binding.verifyButton).setEnabled(true);
                    ((MaterialButton) activity1.binding.verifyButton).setOnClickListener(new MultiClickListener(1, this, code));
                } else
                    ((MaterialButton) activity1.binding.verifyButton).setEnabled(false);
                break;
            default:
                Withdraw withdraw = (Withdraw)this.target;
                Editable userWithdrawRequest = withdraw.binding.amountInput.getText();
                // Throws NullPointerException if the field has no Editable, before any error state
                // is touched.
                Objects.requireNonNull(userWithdrawRequest);
                if (!userWithdrawRequest.toString().isEmpty()) {

                    // Hides the error first so an earlier empty-amount message is cleared; the
                    // checks below may show it again.
                    withdraw.binding.errorLayout.setVisibility(View.GONE);
                    // The null check keeps equals from throwing; only the value "Y" clears the
                    // error, and any other value or null shows the zero-balance message.
                    if (DashboardFragment.currentUser.getIa() != null) {
                        if (DashboardFragment.currentUser.getIa().equals("Y")) {
                            withdraw.binding.errorLayout.setVisibility(View.GONE);
                        } else {
                            withdraw.binding.errorLayout.setVisibility(View.VISIBLE);
                            withdraw.binding.errorText.setText("You cannot withdraw, you have 0 balance in your account.");
                        }
                    } else {
                        withdraw.binding.errorLayout.setVisibility(View.VISIBLE);
                        withdraw.binding.errorText.setText("You cannot withdraw, you have 0 balance in your account.");
                    }
                } else {
                    // An empty amount sets both the field's own error and the message in the error
                    // layout.
                    withdraw.binding.errorLayout.setVisibility(View.VISIBLE);
                    withdraw.binding.amountInput.setError("Enter amount");
                    withdraw.binding.errorText.setText("Enter amount you want to withdraw.");
                }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0: afterEditNoop(s); return;
            case 1: afterEditLogged(s); return;
            default: afterEditIgnored(s);
        }
    }

    private void afterEditNoop(Editable s) {
    }

    private void afterEditIgnored(Editable s) {
    }

    private void afterEditLogged(Editable s) {
    }

    private void changeNoopD(int start, int count, int after, CharSequence s) {
    }

    private void changeNoopE(int start, int count, int after, CharSequence s) {
    }

    private void changeNoopF(int start, int count, int after, CharSequence s) {
    }
}
