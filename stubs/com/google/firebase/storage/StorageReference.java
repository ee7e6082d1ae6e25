// Stand-in for Firebase Storage's StorageReference: an object path (gs://bucket/path) and the file that holds it.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;

public final class StorageReference {
    public final Uri uri;
    public final FirebaseStorage storage;

    public StorageReference(Uri uri, FirebaseStorage storage) {
        this.uri = uri;
        this.storage = storage;
    }

    /** Where the object's bytes are kept: <files dir>/storage/<path>. */
    public File file() {
        return storage.file(uri.getPath());
    }

    /** Answers a file:// URI of the stored object, or fails when nothing was uploaded there. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        File file = file();
        if (file.exists()) {
            source.setResult(Uri.fromFile(file));
        } else {
            source.setException(new FileNotFoundException("Object does not exist at location: " + uri));
        }
        return source.getTask();
    }
}
