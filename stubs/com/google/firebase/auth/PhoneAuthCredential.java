// Stand-in for Firebase Auth's PhoneAuthCredential (minified): a verification id and the code typed for it.
package com.google.firebase.auth;

import com.google.firebase.auth.AuthCredential;

public final class PhoneAuthCredential extends AuthCredential {
    public final String verificationId;
    public final String code;

    // The phone number, proof and auto-create flag serve auto-retrieved credentials, which do not occur here.
    public PhoneAuthCredential(String verificationId, String code, String phoneNumber, String temporaryProof, boolean autoCreate) {
        this.verificationId = verificationId;
        this.code = code;
    }
}
