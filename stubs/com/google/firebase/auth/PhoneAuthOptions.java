// Stand-in for Firebase Auth's PhoneAuthOptions: a request to send a code to a phone number.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.Executor;

public final class PhoneAuthOptions {
    public final FirebaseAuth auth;
    public final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    public final Executor executor;
    public final String phoneNumber;
    public final Activity activity;
    public final PhoneAuthProvider.ForceResendingToken token;

    // No SMS is read automatically here, so the auto-retrieval timeout has nothing to time.
    public PhoneAuthOptions(FirebaseAuth auth, Long timeout, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Executor executor,
            String phoneNumber, Activity activity, PhoneAuthProvider.ForceResendingToken token) {
        this.auth = auth;
        this.callbacks = callbacks;
        this.executor = executor;
        this.phoneNumber = phoneNumber;
        this.activity = activity;
        this.token = token;
    }
}
