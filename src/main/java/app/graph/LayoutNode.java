package app.graph;

// A node of the layout, running from its start key to its end key.
public class LayoutNode {

    private final NodeKey startKey;
    private final NodeKey endKey;

    public LayoutNode(NodeKey startKey, NodeKey endKey) {
        this.startKey = startKey;
        this.endKey = endKey;
    }

    public NodeKey startKey() {
        return this.startKey;
    }

    public NodeKey endKey() {
        return this.endKey;
    }
}
