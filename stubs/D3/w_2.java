// Stand-in for Firebase Auth's OnVerificationStateChangedCallbacks (minified).
package D3;

import phoneauth.ForceResendingToken;

public abstract class w_2 {
    public abstract void onCodeSent(String verificationId, ForceResendingToken token);

    public abstract void onVerificationFailed(s3.j_2 e);

    public abstract void onVerificationCompleted(t_2 credential);
}
