// Stand-in for the Realtime Database's NamedNode: a child's key with its node.
package tree;

import com.google.firebase.database.snapshot.Node;

public final class KeyedNode {
    public final Key key;
    public final Node node;

    public KeyedNode(String key, Node node) {
        this.key = new Key(key);
        this.node = node;
    }

    /** A child key (the library's ChildKey). */
    public static final class Key {
        public final String name;

        Key(String name) {
            this.name = name;
        }
    }
}
