// Stand-in for Play services' Google sign-in helper (minified): its logger and the sign-in intent.
package b2;

import android.content.Context;
import android.content.Intent;

import apis.SignInApis;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import logging.SignInLogger;

import signinhelper.GoogleSignInHelper;

public final class h {
    public static final SignInLogger a = GoogleSignInHelper.logger;

    private h() {
    }

    // The sign-in screen answers with the "googleSignInStatus" and "googleSignInAccount" extras.
    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent(SignInApis.signInApi).setPackage(context.getPackageName())
                .putExtra("serverClientId", options.g);
    }
}
