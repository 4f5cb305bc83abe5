package app.graph;

import app.base.Edge;

/** An edge of a layout graph; it registers itself at its end nodes. */
public class GraphEdge extends Edge {
    public GraphEdge(GraphNode source, GraphNode target) {
        super(source, target);
        source.edges.add(this);
        if (target != source) {
            target.edges.add(this);
        }
    }

    @Override
    public GraphNode source() {
        return (GraphNode) super.source();
    }

    public boolean isSelfLoop() {
        return source() == target();
    }
}
