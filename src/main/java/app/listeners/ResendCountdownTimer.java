/*
 * Shows the seconds left on the resend label and, when done, turns the label back into a tappable
 * resend action.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dorveno.bpexch.R;
import com.dorveno.bpexch.VerifyOTP;

/** Counts down 60 seconds on {@link VerifyOTP} before the code can be resent. */
public final class ResendCountdownTimer extends CountDownTimer {

    public final VerifyOTP activity;
    public int secondsLeft;

    public ResendCountdownTimer(VerifyOTP activity) {
        super(60000, 1000);
        this.secondsLeft = 60;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ((TextView) activity.binding.resendText).setText(secondsLeft + "s");
        secondsLeft--;
    }

    @Override
    public void onFinish() {
        ((TextView) activity.binding.resendText).setText(R.string.resend);
        ((TextView) activity.binding.resendText).setClickable(true);
        ((TextView) activity.binding.resendText).setFocusable(true);
        ((TextView) activity.binding.resendHintText).setText("Code not received? ");
    }
}
