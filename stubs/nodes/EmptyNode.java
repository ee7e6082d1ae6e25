// Stand-in for the Realtime Database's EmptyNode: the absent value.
package nodes;

public final class EmptyNode extends Node {
    public static final EmptyNode EMPTY = new EmptyNode();

    private EmptyNode() {
        super(null);
    }
}
