// Stand-in for the Realtime Database's IndexedNode: a node as a snapshot hands it out.
package tree;

import com.google.firebase.database.snapshot.Node;

public final class IndexedTree {
    public final Node node;

    private IndexedTree(Node node) {
        this.node = node;
    }

    public static IndexedTree wrap(Node node) {
        return new IndexedTree(node);
    }
}
