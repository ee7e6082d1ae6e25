// Stand-in for Firebase's FirebaseDatabase: one in-memory database (the app's server) per process.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.Validation;

public final class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final Repo repo = new Repo();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Drops all data and listeners; tests start each run from an empty database. */
    public static synchronized void reset() {
        instance = null;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(repo, new Path(""));
    }

    public DatabaseReference getReference(String path) {
        Validation.validateRootPathString(path);
        return new DatabaseReference(repo, new Path(path));
    }

    /** Merges the top-level nodes of a JSON object (objects, strings, numbers, booleans, null) into the tree. */
    @SuppressWarnings("unchecked")
    public static void loadSeed(InputStream in) throws IOException {
        try {
            Object seed = plain(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            getInstance().getReference().updateChildren((Map<String, Object>) seed);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** A JSON value as the tree holds it: objects become maps, JSON null becomes null. */
    private static Object plain(Object value) {
        if (value == JSONObject.NULL) return null;
        if (!(value instanceof JSONObject)) return value;
        JSONObject object = (JSONObject) value;
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, plain(object.opt(key)));
        }
        return map;
    }
}
