// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (minified).
package D3;

public class j_2 extends s3.j_2 {
    public j_2(String message) {
        super(message);
    }
}
