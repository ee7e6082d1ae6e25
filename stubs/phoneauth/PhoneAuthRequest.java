// Stand-in for Firebase Auth's PhoneAuthOptions: a request to send a code to a phone number.
package phoneauth;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;

public final class PhoneAuthRequest {
    public final FirebaseAuth auth;
    public final D3.w_2 callbacks;
    public final Executor executor;
    public final String phoneNumber;
    public final Activity activity;
    public final ForceResendingToken token;

    // No SMS is read automatically here, so the auto-retrieval timeout has nothing to time.
    public PhoneAuthRequest(FirebaseAuth auth, Long timeout, D3.w_2 callbacks, Executor executor,
            String phoneNumber, Activity activity, ForceResendingToken token) {
        this.auth = auth;
        this.callbacks = callbacks;
        this.executor = executor;
        this.phoneNumber = phoneNumber;
        this.activity = activity;
        this.token = token;
    }
}
