// Stand-in for Firebase Auth's ForceResendingToken: names the send that a resend replaces.
package phoneauth;

public final class ForceResendingToken {
    public final String verificationId;

    public ForceResendingToken(String verificationId) {
        this.verificationId = verificationId;
    }
}
