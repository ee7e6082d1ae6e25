// Stand-in for Firebase's FirebaseOptions: the project's default storage bucket "<project>.appspot.com".
package cloud;

import android.content.Context;

public final class AppOptions {
    public final String storageBucket;

    AppOptions(Context context) {
        storageBucket = context.getPackageName() + ".appspot.com";
    }
}
