// Stand-in for Firebase's DatabaseReference: one location of the in-memory tree, read and written.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.view.QueryParams;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {
    public DatabaseReference(Repo repo, Path path) {
        super(repo, path, QueryParams.DEFAULT_PARAMS);
    }

    public DatabaseReference child(String pathString) {
        Validation.validatePathString(pathString);
        return new DatabaseReference(repo, path.child(new Path(pathString)));
    }

    /** The last key of the path; null at the root. */
    public String getKey() {
        return path.getBack();
    }

    /** A new child whose key sorts after every key pushed before it. */
    public DatabaseReference push() {
        return new DatabaseReference(repo, path.child(new Path(repo.pushKey())));
    }

    /** Replaces the value here; null deletes it. */
    public Task<Void> setValue(Object value) {
        return repo.write(Collections.singletonMap(path, value));
    }

    /** Writes each relative path of the map in one step; a null value deletes that child. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<Path, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            Validation.validatePathString(e.getKey());
            writes.put(path.child(new Path(e.getKey())), e.getValue());
        }
        return repo.write(writes);
    }
}
