// Stand-in for a minified AndroidX string helper (f_2): joins three strings into a builder.
package androidx.datastore.preferences.protobuf;

public final class f_2 {

    public static StringBuilder m(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
