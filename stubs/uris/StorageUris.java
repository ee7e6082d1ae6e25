// Stand-in for Firebase Storage's URI parsing: accepts gs://bucket[/path] addresses.
package uris;

import android.net.Uri;

public final class StorageUris {
    public static Uri parse(String address) {
        Uri uri = Uri.parse(address.trim());
        if (!"gs".equalsIgnoreCase(uri.getScheme()) || uri.getAuthority() == null) {
            throw new IllegalArgumentException("Not a gs:// storage address: " + address);
        }
        return uri;
    }
}
