// Stand-in for Play services' Auth API constants: the Google sign-in API, named by its intent action.
package apis;

public final class SignInApis {
    public static final String signInApi = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private SignInApis() {
    }
}
