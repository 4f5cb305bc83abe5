package app.util;

/** A node of a SweepTree: its value and its neighbours in key order. */
public final class TreeNode {
    final Object value;
    TreeNode prev;
    TreeNode next;

    TreeNode(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }

    public TreeNode prev() {
        return prev;
    }

    public TreeNode next() {
        return next;
    }
}
