// Stand-in for Firebase Storage's FirebaseStorage: a bucket whose objects are files under <files dir>/storage.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

import com.google.firebase.FirebaseApp;

public final class FirebaseStorage {
    public final FirebaseApp app;
    /** The bucket name, or null when none was given. */
    public final String bucketName;

    private FirebaseStorage(FirebaseApp app, String bucket) {
        this.app = app;
        this.bucketName = bucket;
    }

    public static FirebaseStorage getInstance(FirebaseApp app, Uri bucketUri) {
        return new FirebaseStorage(app, bucketUri == null ? null : bucketUri.getAuthority());
    }

    File file(String path) {
        return new File(new File(app.context.getFilesDir(), "storage"), path);
    }
}
