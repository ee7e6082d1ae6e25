/*
 * Appends each part to one StringBuilder; a null part is appended as the text "null".
 */
package app.text;

/** Joins strings in order. */
public final class StringConcat {
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
