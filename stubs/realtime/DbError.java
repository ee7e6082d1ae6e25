// Stand-in for the Realtime Database's DatabaseError: why a listener was cancelled.
package realtime;

public final class DbError {
    private final String message;

    public DbError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
