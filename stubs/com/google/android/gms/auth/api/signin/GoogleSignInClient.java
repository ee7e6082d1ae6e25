// Stand-in for Play services' GoogleSignInClient.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public final class GoogleSignInClient extends GoogleApi {
    public GoogleSignInClient(Context context, String api, GoogleSignInOptions options, ApiExceptionMapper mapper) {
        super(context, api, options);
    }

    // 4 (the plain intent) when some app answers the sign-in action, else 2 (no implementation).
    // The 1-based mode that picks which sign-in intent to use.
    public int signInMode() {
        Intent intent = new Intent(api);
        return getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null ? 4 : 2;
    }
}
