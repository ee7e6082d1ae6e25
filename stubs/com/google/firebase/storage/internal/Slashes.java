// Stand-in for Firebase Storage's slash helper: object paths without empty segments or outer slashes.
package com.google.firebase.storage.internal;

public final class Slashes {
    /** "/a//b/" becomes "a/b". */
    public static String normalizeSlashes(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                if (out.length() > 0) {
                    out.append('/');
                }
                out.append(part);
            }
        }
        return out.toString();
    }
}
