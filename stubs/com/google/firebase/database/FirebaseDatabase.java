// Stand-in for Firebase's FirebaseDatabase: one in-memory database (the app's server) per process.
package com.google.firebase.database;

import dbcore.Path;
import dbcore.Repo;
import validation.PathValidator;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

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
        PathValidator.validateRootPath(path);
        return new DatabaseReference(repo, new Path(path));
    }

    /** Merges the top-level nodes of a JSON object (objects, strings, numbers, booleans, null) into the tree. */
    @SuppressWarnings("unchecked")
    public static void loadSeed(InputStream in) throws IOException {
        Json json = new Json(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        getInstance().getReference().updateChildren((Map<String, Object>) json.value());
    }

    private static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        char next() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i++);
        }

        Object value() {
            char c = next();
            if (c == '{') {
                Map<String, Object> map = new HashMap<>();
                if (next() == '}') return map;
                i--;
                do {
                    String key = (String) value();
                    next(); // ':'
                    map.put(key, value());
                } while (next() == ',');
                return map;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (char d; (d = s.charAt(i++)) != '"'; ) {
                    if (d == '\\') {
                        char e = s.charAt(i++);
                        d = e == 'n' ? '\n' : e == 't' ? '\t' : e == 'u' ? (char) Integer.parseInt(s.substring(i, i += 4), 16) : e;
                    }
                    b.append(d);
                }
                return b.toString();
            }
            for (String word : new String[] {"true", "false", "null"}) {
                if (s.startsWith(word, i - 1)) {
                    i += word.length() - 1;
                    return word.equals("null") ? null : (Object) word.equals("true");
                }
            }
            int start = i - 1;
            while (i < s.length() && "+-.eE0123456789".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : Double.valueOf(n);
        }
    }
}
