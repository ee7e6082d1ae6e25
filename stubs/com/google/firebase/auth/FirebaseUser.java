// Stand-in for Firebase Auth's FirebaseUser: a signed-in account (auth.UserSession is its one kind).
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract FirebaseUserMetadata getMetadata();
}
