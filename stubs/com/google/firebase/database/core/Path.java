// Stand-in for the Realtime Database's Path: the keys from the root to a location.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Path {
    private final List<String> keys = new ArrayList<>();

    /** Splits on '/', so empty segments (leading, trailing, doubled slashes) are dropped. */
    public Path(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
    }

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public String get(int i) {
        return keys.get(i);
    }

    public String getBack() {
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    public Path child(Path child) {
        return new Path(this + "/" + child);
    }

    /** The value at this path inside a tree of Maps; null when absent. */
    public Object find(Object tree) {
        for (String key : keys) {
            tree = tree instanceof Map ? ((Map<?, ?>) tree).get(key) : null;
        }
        return tree;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        return String.join("/", keys);
    }
}
