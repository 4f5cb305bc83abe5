package app.base;

import app.graph.GraphNode;

import java.util.List;

/** Walks a list of nodes: hasNext tells whether current is valid, next moves on. */
public class EdgeCursor {
    private final List<GraphNode> items;
    private int index;

    public EdgeCursor(List<GraphNode> items) {
        this.items = items;
    }

    public void reset() {
        index = 0;
    }

    public boolean hasNext() {
        return index < items.size();
    }

    public GraphNode current() {
        return items.get(index);
    }

    public void next() {
        index++;
    }
}
