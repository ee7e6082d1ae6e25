// Stand-in for the Realtime Database's Node: one value of the data tree (a Map of children or a leaf).
package com.google.firebase.database.snapshot;

import java.util.Map;

public class Node {
    private final Object value;

    Node(Object value) {
        this.value = value;
    }

    public static Node of(Object value) {
        if (value == null) return EmptyNode.EMPTY;
        if (value instanceof String) return new StringNode((String) value, EmptyNode.EMPTY);
        if (value instanceof Long) return new LongNode((Long) value, EmptyNode.EMPTY);
        return new Node(value);
    }

    public Object getValue() {
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public boolean isLeafNode() {
        return value != null && !(value instanceof Map);
    }
}
