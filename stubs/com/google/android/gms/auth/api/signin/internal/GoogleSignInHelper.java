// Stand-in for Play services' Google sign-in helper: its logger and the sign-in intent.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.logging.Logger;

public final class GoogleSignInHelper {
    public static final Logger logger = new Logger("GoogleSignInCommon");

    private GoogleSignInHelper() {
    }

    // The sign-in screen answers with the "googleSignInStatus" and "googleSignInAccount" extras.
    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        return new Intent(Auth.GOOGLE_SIGN_IN_API).setPackage(context.getPackageName())
                .putExtra("serverClientId", options.serverClientId);
    }
}
