// Stand-in for Firebase Auth's AuthResult.
package com.google.firebase.auth;

/**
 * Firebase declares AuthResult as an interface.
 */
public final class AuthResult {
    private final AdditionalUserInfo additionalUserInfo;

    public AuthResult(AdditionalUserInfo additionalUserInfo) {
        this.additionalUserInfo = additionalUserInfo;
    }

    public AdditionalUserInfo getAdditionalUserInfo() {
        return additionalUserInfo;
    }
}
