package app.graph;

import java.util.List;

/** Walks a list of edges; advance and next both move to the following edge. */
public class EdgeIterator {
    private final List<GraphEdge> edges;
    private int index;

    public EdgeIterator(List<GraphEdge> edges) {
        this.edges = edges;
    }

    public void toFirst() {
        index = 0;
    }

    public boolean ok() {
        return index < edges.size();
    }

    public GraphEdge edge() {
        return edges.get(index);
    }

    public void next() {
        index++;
    }

    public void advance() {
        next();
    }
}
