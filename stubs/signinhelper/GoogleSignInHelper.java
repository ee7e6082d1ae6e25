// Stand-in for Play services' Google sign-in helper: the logger it shares with b2.h.
package signinhelper;

import logging.SignInLogger;

public final class GoogleSignInHelper {
    public static final SignInLogger logger = new SignInLogger("GoogleSignInCommon");

    private GoogleSignInHelper() {
    }
}
