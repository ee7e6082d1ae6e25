// Stand-in for the Realtime Database's LongNode: a whole-number leaf (priorities are not kept).
package com.google.firebase.database.snapshot;

public final class LongNode extends Node {
    public LongNode(Long value, Node priority) {
        super(value);
    }
}
