// Stand-in for Firebase Auth's user implementation: the account, with its uid under info.
package auth;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseUserMetadata;

public final class UserSession extends FirebaseUser {
    public final Info info;
    private final FirebaseUserMetadata metadata;

    public UserSession(String uid, long creationTimestamp) {
        info = new Info(uid);
        metadata = new FirebaseUserMetadata(creationTimestamp);
    }

    @Override
    public String getUid() {
        return info.uid;
    }

    @Override
    public FirebaseUserMetadata getMetadata() {
        return metadata;
    }

    public static final class Info {
        public final String uid;

        Info(String uid) {
            this.uid = uid;
        }
    }
}
