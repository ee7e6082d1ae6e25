// Stand-in for Firebase Auth's PhoneAuthProvider: sends phone codes; its callbacks and resend token.
package com.google.firebase.auth;

import java.util.Locale;
import java.util.UUID;

import com.google.firebase.FirebaseException;

public final class PhoneAuthProvider {
    private PhoneAuthProvider() {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onCodeSent(String verificationId, ForceResendingToken token);

        public abstract void onVerificationFailed(FirebaseException e);

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);
    }

    // Names the send that a resend replaces.
    public static final class ForceResendingToken {
        public final String verificationId;

        public ForceResendingToken(String verificationId) {
            this.verificationId = verificationId;
        }
    }

    // Sends a new code to the number and hands its verification id to the request's callbacks.
    public static void verifyPhoneNumber(PhoneAuthOptions request) {
        FirebaseAuth auth = request.auth;
        Runnable callback;
        if (!request.phoneNumber.matches("\\+?\\d{7,15}")) {
            callback = new Runnable() {
                @Override
                public void run() {
                    request.callbacks.onVerificationFailed(
                            new FirebaseAuthInvalidCredentialsException("The format of the phone number provided is incorrect."));
                }
            };
        } else {
            // A resend replaces the code sent before.
            if (request.token != null) {
                auth.sentCodes.remove(request.token.verificationId);
            }
            String verificationId = UUID.randomUUID().toString();
            String code = String.format(Locale.ROOT, "%06d", FirebaseAuth.random.nextInt(1000000));
            auth.sentCodes.put(verificationId, new FirebaseAuth.SentCode(code, request.phoneNumber));
            FirebaseAuth.lastSentCode = code;
            callback = new Runnable() {
                @Override
                public void run() {
                    request.callbacks.onCodeSent(verificationId, new ForceResendingToken(verificationId));
                }
            };
        }
        // Callbacks bound to an activity are dropped once it is destroyed.
        request.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (request.activity == null || !request.activity.isDestroyed()) {
                    callback.run();
                }
            }
        });
    }
}
