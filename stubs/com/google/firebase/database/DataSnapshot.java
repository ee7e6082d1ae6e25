// Stand-in for Firebase's DataSnapshot: a copy of the value at one location when it was read.
package com.google.firebase.database;

import mapping.ClassMapper;
import tree.KeyedNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.Node;

public class DataSnapshot {
    public final DatabaseReference reference;
    private final Object value;

    public DataSnapshot(DatabaseReference reference, Object value) {
        this.reference = reference;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** A Map of children, or a String, Long, Double or Boolean; null when nothing is here. */
    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> type) {
        return ClassMapper.convert(type, value);
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(reference.child(path), new Path(path).find(value));
    }

    /** The children in key order. */
    @SuppressWarnings("unchecked")
    public ChildIterable getChildren() {
        List<KeyedNode> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                children.add(new KeyedNode(e.getKey(), Node.of(e.getValue())));
            }
        }
        return new ChildIterable(this, children.iterator());
    }
}
