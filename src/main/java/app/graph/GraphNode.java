package app.graph;

import app.base.Node;

import java.util.ArrayList;
import java.util.List;

/** A node of a layout graph with its index and its edges. */
public class GraphNode extends Node {
    private final int index;
    final List<GraphEdge> edges = new ArrayList<>();

    public GraphNode(int index) {
        this.index = index;
    }

    public int index() {
        return index;
    }

    public EdgeIterator edges() {
        return new EdgeIterator(edges);
    }
}
