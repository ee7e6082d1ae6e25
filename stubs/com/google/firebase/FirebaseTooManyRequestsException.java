// Stand-in for Firebase's FirebaseTooManyRequestsException (minified).
package com.google.firebase;

import com.google.firebase.FirebaseException;

public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
