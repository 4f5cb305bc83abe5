/*
 * Steps through a list of layout nodes: hasNext checks the index, current reads it, next advances.
 */
package app.graph;

import java.util.List;

public class Walker {

    private final List<LayoutNode> nodes;
    private int index;

    Walker(List<LayoutNode> nodes) {
        this.nodes = nodes;
    }

    public boolean hasNext() {
        return this.index < this.nodes.size();
    }

    /**
     * Call only while hasNext is true, since the index must lie within the list.
     */
    public LayoutNode current() {
        return this.nodes.get(this.index);
    }

    public void next() {
        ++this.index;
    }
}
