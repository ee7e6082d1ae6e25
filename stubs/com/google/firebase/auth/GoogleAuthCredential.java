// Stand-in for Firebase Auth's GoogleAuthCredential: a Google id token to sign in with.
package com.google.firebase.auth;

import com.google.firebase.auth.AuthCredential;

public final class GoogleAuthCredential extends AuthCredential {
    public final String idToken;

    // Only the id token is used; an access token is not looked at.
    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
