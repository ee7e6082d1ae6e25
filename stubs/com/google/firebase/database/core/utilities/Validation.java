// Stand-in for the Realtime Database's Validation of path strings.
package com.google.firebase.database.core.utilities;

public final class Validation {
    /** A child path: keys may not hold '.', '#', '$', '[', ']' or control characters. */
    public static void validatePathString(String path) {
        for (char c : path.toCharArray()) {
            if (".#$[]".indexOf(c) >= 0 || c < 32 || c == 127) {
                throw new IllegalArgumentException("Invalid Firebase Database path: " + path
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
        }
    }

    /** A path from the root, which may also start with ".info". */
    public static void validateRootPathString(String path) {
        validatePathString(path.startsWith(".info") ? path.substring(5) : path);
    }
}
