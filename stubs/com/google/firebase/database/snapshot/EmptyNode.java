// Stand-in for the Realtime Database's EmptyNode: the absent value.
package com.google.firebase.database.snapshot;

public final class EmptyNode extends Node {
    public static final EmptyNode EMPTY = new EmptyNode();

    private EmptyNode() {
        super(null);
    }
}
