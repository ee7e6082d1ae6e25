// Stand-in for Firebase Auth's AuthCredential: what FirebaseAuth.d signs in with.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
