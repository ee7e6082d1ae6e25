/*
 * Builds PhoneAuthOptions for a resend from state stored on VerifyOTP: the phone number, the auth
 * instance, the PhoneAuthCallbacks and the resend token that onCodeSent saved. The new code is
 * therefore reported through the same callbacks.
 */
package app.listeners;

import android.view.View;

import com.dorveno.bpexch.VerifyOTP;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.Executor;

/** Click handlers on {@link VerifyOTP}: kind 0 closes the screen, any other kind resends the code. */
public final class ResendOtpClickListener implements View.OnClickListener {

    public final int kind;
    public final VerifyOTP activity;

    public ResendOtpClickListener(VerifyOTP activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            default:
                String numberPhone = activity.phoneNumber;
                // Passing the token that onCodeSent saved forces a resend for this number.
                PhoneAuthProvider.ForceResendingToken forceResendingToken = activity.resendToken;
                FirebaseAuth auth = activity.auth;
                // These checks throw before any request is sent if auth or callbacks is null or if
                // the phone number is empty.
                Preconditions.checkNotNull(auth);
                Long timeout = 60L;
                PhoneAuthCallbacks verificationCallbacks = activity.callbacks;
                Preconditions.checkNotNull(verificationCallbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
                Executor uiExecutor = auth.mainThreadExecutor;
                // The accepted range is 0 to 120 seconds inclusive; the fixed 60 passes.
                if (timeout >= 0L && timeout <= 120L) {
                    Preconditions.checkNotEmpty(numberPhone, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
                    PhoneAuthProvider.verifyPhoneNumber(new PhoneAuthOptions(auth, timeout, verificationCallbacks, uiExecutor, numberPhone, activity, forceResendingToken));
                    // Each resend starts a fresh 60-second countdown on the resend label, which is
                    // not tappable again until the countdown ends.
                    activity.countdown = new ResendCountdownTimer(activity).start();
                    view.setClickable(false);
                } else {
                    throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
                }
        }
    }
}
