// Stand-in for the Iterable that DataSnapshot.getChildren() answers: the children's iterator and the snapshot they belong to.
package com.google.firebase.database;

import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;

import tree.KeyedNode;

public final class ChildIterable {
    public final DataSnapshot parent;
    public final Iterator<KeyedNode> iterator;

    public ChildIterable(DataSnapshot parent, Iterator<KeyedNode> iterator) {
        this.parent = parent;
        this.iterator = iterator;
    }
}
