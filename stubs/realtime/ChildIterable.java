// Stand-in for the Iterable that DataSnapshot.getChildren() answers: each child once, as a snapshot.
package realtime;

import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;

import tree.KeyedNode;

public final class ChildIterable implements Iterable<DataSnapshot> {
    public final DataSnapshot parent;
    public final Iterator<KeyedNode> iterator;

    public ChildIterable(DataSnapshot parent, Iterator<KeyedNode> iterator) {
        this.parent = parent;
        this.iterator = iterator;
    }

    @Override
    public Iterator<DataSnapshot> iterator() {
        return new Iterator<DataSnapshot>() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public DataSnapshot next() {
                KeyedNode child = iterator.next();
                return new DataSnapshot(parent.reference.child(child.key.name), child.node.getValue());
            }
        };
    }
}
