/*
 * Feeds a node's edges to an EdgeRouter in batches, adding edges to the router's pending queue
 * only while that queue is empty. The cursor is set to the first edge when the object is built and
 * moves forward across calls.
 */
package app.routing;

import app.graph.EdgeIterator;
import app.graph.GraphEdge;
import app.graph.GraphNode;

final class PendingEdges implements EdgeSource {

    private final GraphNode root;

    private final EdgeIterator cursor;

    private final EdgeRouter router;

    PendingEdges(final EdgeRouter router, final GraphNode root, final GraphNode node) {
        this.router = router;
        this.root = root;
        this.cursor = node.edges();
        // The cursor is kept between calls to hasMore, so each edge is examined at most once.
        cursor.toFirst();
    }

    @Override
    public boolean hasMore() {
        boolean breakEarly = ControlFlags.breakEarly;
        if (breakEarly && cursor.ok()) {
            return !router.pending.isEmpty();
        }
        // hand over further edges only while the router has nothing pending
        for (; cursor.ok() && router.pending.isEmpty(); cursor.advance()) {
            GraphEdge edge = cursor.edge();
            GraphNode sourceParent = router.hierarchy.getParent(edge.source());
            // The edge is skipped if it is a self-loop, if its source's parent is root, or if that
            // parent is neither the router's root nor still unvisited.
            if (!edge.isSelfLoop() && (sourceParent == EdgeRouter.rootOf(router) || !router.visited.get(sourceParent.index())) && sourceParent != root) {
                router.enqueue(edge);
            }
        }
        return !cursor.ok();
    }
}
