package app.util;

/**
 * Comparable keys in ascending order. Nodes can also be placed by hand after a given node; the
 * caller then keeps the order.
 */
public class SweepTree {
    private TreeNode first;

    public TreeNode add(Object key) {
        TreeNode floor = find(key);
        if (floor != null) {
            return insertAfter(floor, key);
        }
        TreeNode node = new TreeNode(key);
        node.next = first;
        if (first != null) {
            first.prev = node;
        }
        first = node;
        return node;
    }

    /** Returns the last node whose key is not greater than the given key, or null if none is. */
    @SuppressWarnings("unchecked")
    public TreeNode find(Object key) {
        TreeNode found = null;
        for (TreeNode node = first; node != null && ((Comparable<Object>) node.value).compareTo(key) <= 0; node = node.next) {
            found = node;
        }
        return found;
    }

    public TreeNode insertAfter(TreeNode node, Object key) {
        TreeNode added = new TreeNode(key);
        added.prev = node;
        added.next = node.next;
        if (node.next != null) {
            node.next.prev = added;
        }
        node.next = added;
        return added;
    }

    /** Removes the nodes from one node to another, both included. */
    public void removeRange(TreeNode from, TreeNode to) {
        if (from.prev == null) {
            first = to.next;
        } else {
            from.prev.next = to.next;
        }
        if (to.next != null) {
            to.next.prev = from.prev;
        }
    }
}
