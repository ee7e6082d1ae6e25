// Stand-in for the Realtime Database's StringNode: a text leaf (priorities are not kept).
package com.google.firebase.database.snapshot;

public final class StringNode extends Node {
    public StringNode(String value, Node priority) {
        super(value);
    }
}
