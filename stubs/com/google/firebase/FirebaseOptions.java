// Stand-in for Firebase's FirebaseOptions: the project's default storage bucket "<project>.appspot.com".
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    public final String storageBucket;

    FirebaseOptions(Context context) {
        storageBucket = context.getPackageName() + ".appspot.com";
    }
}
