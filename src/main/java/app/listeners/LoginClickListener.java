/*
 * Starts the next login step for the tapped option. Kinds 0 and 1 open the phone and email
 * screens; any other kind builds a Google sign-in intent from the activity's GoogleSignInClient
 * and starts it for a result. The intent's action depends on the client's sign-in mode.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorveno.bpexch.EmailLogin;
import com.dorveno.bpexch.MainActivity;
import com.dorveno.bpexch.SendOTP;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInHelper;

/** Click handlers for the login options on {@link com.dorveno.bpexch.MainActivity}; {@link #kind} selects the handler. */
public final class LoginClickListener implements View.OnClickListener {

    public final int kind;
    public final MainActivity activity;

    public LoginClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, SendOTP.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, EmailLogin.class));
                break;
            default:
                GoogleSignInClient signInClient = this.activity.googleSignInClient;
                Context applicationContext = signInClient.getApplicationContext();
                int mode = signInClient.signInMode();
                // modeIndex is the 0-based form of the mode: mode 3 gives 2 and mode 4 gives 3.
                int modeIndex = mode - 1;
                // The sign-in mode is 1-based; 0 is not a valid mode.
                if (mode == 0) {
                    throw new NullPointerException();
                }
                Intent signInIntent;
                // Mode 3 takes the fallback intent with the APPAUTH_SIGN_IN action, mode 4 the
                // plain sign-in intent, and every other nonzero mode the intent with the NO_IMPL
                // action.
                if (modeIndex != 2) {
                    if (modeIndex != 3) {
                        GoogleSignInOptions options = (GoogleSignInOptions) signInClient.getApiOptions();
                        GoogleSignInHelper.logger.d("getNoImplementationSignInIntent()");
                        signInIntent = GoogleSignInHelper.getSignInIntent(applicationContext, options);
                        signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                    } else {
                        signInIntent = GoogleSignInHelper.getSignInIntent(applicationContext, (GoogleSignInOptions) signInClient.getApiOptions());
                    }
                } else {
                    GoogleSignInOptions options = (GoogleSignInOptions) signInClient.getApiOptions();
                    GoogleSignInHelper.logger.d("getFallbackSignInIntent()");
                    signInIntent = GoogleSignInHelper.getSignInIntent(applicationContext, options);
                    signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }
                // The sign-in result comes back to the activity's onActivityResult tagged with
                // request code 9001.
                activity.startActivityForResult(signInIntent, 9001);
                break;
        }
    }
}
