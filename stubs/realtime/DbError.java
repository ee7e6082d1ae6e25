// Stand-in for the Realtime Database's DatabaseError: why a listener was cancelled.
package realtime;

public final class DbError {
}
