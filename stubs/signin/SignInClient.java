// Stand-in for Play services' GoogleSignInClient.
package signin;

import android.content.Context;
import android.content.Intent;

import a2.a_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import mappers.ExceptionMapper;

public final class SignInClient extends a_2 {
    public SignInClient(Context context, String api, GoogleSignInOptions options, ExceptionMapper mapper) {
        super(context, api, options);
    }

    // 4 (the plain intent) when some app answers the sign-in action, else 2 (no implementation).
    @Override
    public int c() {
        Intent intent = new Intent(api);
        return getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null ? 4 : 2;
    }
}
