// Stand-in for the Realtime Database's DatabaseError: why a listener was cancelled.
package com.google.firebase.database;

public final class DatabaseError {
}
