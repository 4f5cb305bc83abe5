/*
 * Holds two lists of layout nodes, vertical and horizontal, and reports their sizes or hands out
 * walkers over them.
 */
package app.graph;

import java.util.List;

// A layout key with the sequences of nodes that it holds vertically and horizontally.
public class NodeKey {

    private final List<LayoutNode> vertical;
    private final List<LayoutNode> horizontal;

    public NodeKey(List<LayoutNode> vertical, List<LayoutNode> horizontal) {
        this.vertical = vertical;
        this.horizontal = horizontal;
    }

    /**
     * Counts both lists together: 2 vertical and 3 horizontal nodes give 5.
     */
    public int size() {
        return this.vertical.size() + this.horizontal.size();
    }

    public int heightValue() {
        return this.vertical.size();
    }

    public int widthValue() {
        return this.horizontal.size();
    }

    /**
     * Each call gives a fresh Walker at index 0 over the stored list itself, so later changes to
     * that list show up.
     */
    public Walker verticalWalker() {
        return new Walker(this.vertical);
    }

    public Walker horizontalWalker() {
        return new Walker(this.horizontal);
    }
}
