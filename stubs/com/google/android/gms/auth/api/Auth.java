// Stand-in for Play services' Auth API constants: the Google sign-in API, named by its intent action.
package com.google.android.gms.auth.api;

public final class Auth {
    public static final String GOOGLE_SIGN_IN_API = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private Auth() {
    }
}
