// Stand-in for Firebase Storage's FirebaseStorage: a bucket whose objects are files under <files dir>/storage.
package com.google.firebase.storage;

import android.net.Uri;

import cloud.CloudApp;

import java.io.File;

public final class b_2 {
    public final CloudApp app;
    /** The bucket name, or null when none was given. */
    public final String d;

    private b_2(CloudApp app, String bucket) {
        this.app = app;
        this.d = bucket;
    }

    public static b_2 a(CloudApp app, Uri bucketUri) {
        return new b_2(app, bucketUri == null ? null : bucketUri.getAuthority());
    }

    File file(String path) {
        return new File(new File(app.context.getFilesDir(), "storage"), path);
    }
}
