// Stand-in for Firebase Auth's password reset request: mails a reset link to a known account.
package app.auth;

import auth.UserSession;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;
import java.util.Map;

public final class PasswordResetSender {
    private final String email;

    public PasswordResetSender(FirebaseAuth auth, String email, ResetSettings settings) {
        this.email = email;
    }

    // Fails for an email with no account; else the mail goes to the outbox.
    public Task<Void> send(FirebaseAuth auth, Map<String, UserSession> accounts, List<String> outbox) {
        if (!accounts.containsKey(email)) {
            return Tasks.forException(new FirebaseException("There is no user record corresponding to this identifier."));
        }
        outbox.add(email);
        return Tasks.forResult(null);
    }
}
