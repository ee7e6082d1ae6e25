// Stand-in for Firebase's FirebaseException (minified).
package s3;

public class j_2 extends Exception {
    public j_2(String message) {
        super(message);
    }
}
