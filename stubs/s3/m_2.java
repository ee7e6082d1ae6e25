// Stand-in for Firebase's FirebaseTooManyRequestsException (minified).
package s3;

public class m_2 extends j_2 {
    public m_2(String message) {
        super(message);
    }
}
