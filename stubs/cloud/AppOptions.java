// Stand-in for Firebase's FirebaseOptions: the storage bucket from the google_storage_bucket string resource.
package cloud;

import android.content.Context;
import android.content.res.Resources;

public final class AppOptions {
    public final String storageBucket;

    AppOptions(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("google_storage_bucket", "string", context.getPackageName());
        // Without the resource, the project's default bucket "<project>.appspot.com" is used.
        storageBucket = id != 0 ? res.getString(id) : context.getPackageName() + ".appspot.com";
    }
}
