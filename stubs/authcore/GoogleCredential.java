// Stand-in for Firebase Auth's GoogleAuthCredential: a Google id token to sign in with.
package authcore;

import com.google.firebase.auth.AuthCredential;

public final class GoogleCredential extends AuthCredential {
    public final String idToken;

    // Only the id token is used; an access token is not looked at.
    public GoogleCredential(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
