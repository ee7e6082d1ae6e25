// Stand-in for Firebase Auth's PhoneAuthCredential (minified): a verification id and the code typed for it.
package D3;

import com.google.firebase.auth.AuthCredential;

public final class t_2 extends AuthCredential {
    public final String verificationId;
    public final String code;

    // The phone number, proof and auto-create flag serve auto-retrieved credentials, which do not occur here.
    public t_2(String verificationId, String code, String phoneNumber, String temporaryProof, boolean autoCreate) {
        this.verificationId = verificationId;
        this.code = code;
    }
}
