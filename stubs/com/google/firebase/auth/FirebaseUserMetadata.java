// Stand-in for Firebase Auth's FirebaseUserMetadata.
package com.google.firebase.auth;

/**
 * Lacks Firebase's last sign-in timestamp.
 */
public final class FirebaseUserMetadata {
    private final long creationTimestamp;

    public FirebaseUserMetadata(long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public long getCreationTimestamp() {
        return creationTimestamp;
    }
}
