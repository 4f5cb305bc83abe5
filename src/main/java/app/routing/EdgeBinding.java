/*
 * The task that binds the edges EdgeRouter took over while a node's edges were handed to it:
 * once the pending queue is empty it routes them all and marks the node visited.
 */
package app.routing;

import app.graph.GraphEdge;
import app.graph.GraphNode;

final class EdgeBinding implements EdgeSource {
    private final EdgeRouter router;
    private final GraphNode node;

    EdgeBinding(EdgeRouter router, GraphNode node) {
        this.router = router;
        this.node = node;
    }

    boolean isDone() {
        if (!router.pending.isEmpty()) {
            return false;
        }
        for (GraphEdge edge : router.edges) {
            router.route(edge);
        }
        router.edges.clear();
        router.visited.set(node.index());
        return true;
    }

    @Override
    public boolean hasMore() {
        return isDone();
    }
}
