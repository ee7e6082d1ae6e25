// Stand-in for Firebase Storage's UploadTask: copies the bytes behind a content or file URI into the reference's file.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class UploadTask extends StorageTask {
    public final StorageReference reference;
    public final Uri source;

    public UploadTask(StorageReference reference, Uri source) {
        this.reference = reference;
        this.source = source;
    }

    @Override
    protected void work() throws Exception {
        File target = reference.file();
        target.getParentFile().mkdirs();
        try (InputStream in = reference.storage.app.context.getContentResolver().openInputStream(source)) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
