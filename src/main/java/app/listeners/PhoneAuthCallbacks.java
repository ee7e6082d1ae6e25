package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.auth.SignInCompleteListener;

import com.dorveno.bpexch.VerifyOTP;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

/** Phone verification callbacks for {@link VerifyOTP}. */
public final class PhoneAuthCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    public final VerifyOTP activity;

    public PhoneAuthCallbacks(VerifyOTP activity) {
        this.activity = activity;
    }

    // Called once the verification code has been sent.
    @Override
    public void onCodeSent(String verificationId,
                           PhoneAuthProvider.ForceResendingToken token) {

        // Save verification ID and resending token so we can use them later.
        activity.verificationId = verificationId;
        // Overwritten on every send, so after a resend MultiClickListener builds the credential
        // from the newest id.
        activity.resendToken = token;
    }

    // Called when the verification fails.
    @Override
    public void onVerificationFailed(FirebaseException e) {
        Log.d("TAG", "onComplete: " + e.getMessage());

        // Show a toast.
        String TOAST_TEXT = "Verification failed!\n try again later";
        // Every failure shows this toast; a FirebaseTooManyRequestsException failure adds a second one.
        Toast.makeText(activity, TOAST_TEXT, Toast.LENGTH_SHORT).show();

        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            // Nothing more is shown for this failure.

        } else if (e instanceof FirebaseTooManyRequestsException) {
            String TOAST_TEXT2 = "Try again later";
            Toast.makeText(activity, TOAST_TEXT2, Toast.LENGTH_SHORT).show();
        }
    }

    // Called when the verification completes without the code being entered.
    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        FirebaseAuth auth = activity.auth;

        // This is the same sign-in path as manual code entry. Because the listener is tied to the
        // activity, it is dropped once the activity stops.
        auth.signInWithCredential(credential).addOnCompleteListener(activity,
                new SignInCompleteListener(activity, credential));
    }
}
