/*
 * Queues routing tasks on the router's shared task list for each edge that the router's graph
 * cursor yields for one given edge. The cursor is reset once in the constructor and advanced only
 * by hasMore, so each call resumes where the previous one stopped. Each yielded edge gets an
 * EdgeBinding task and a PendingEdges task, and which of them stay queued depends on what they
 * report right after being added.
 */
package app.routing;

import app.base.EdgeCursor;
import app.graph.GraphNode;

final class EdgeInserter implements EdgeSource {
    private final GraphNode node;
    private final EdgeCursor cursor;
    private final EdgeRouter router;

    EdgeInserter(EdgeRouter edgeRouter, GraphNode node) {
        this.router = edgeRouter;
        this.node = node;
        this.cursor = edgeRouter.graph.cursorFor(node);
        this.cursor.reset();
    }

    /**
     * Queues edges only while the router's edges collection is empty. Once that collection is
     * non-empty the loop stops, returning false if the cursor still has items so a later call can
     * finish them. When the cursor is exhausted the result is true unless the last queued edge
     * left a task pending, and a cursor that was empty from the start also gives true.
     */
    public boolean hasMore() {
        boolean enabled = EdgeRealizer.enabled;
        int pending = 0;
        boolean state;
        while (true) {
            if (this.cursor.hasNext()) {
                state = this.router.edges.isEmpty();
                if (enabled) {
                    break;
                }
                if (state) {
                    GraphNode next = this.cursor.current();
                    EdgeBinding edgeBinding = new EdgeBinding(this.router, next);
                    this.router.tasks.add(edgeBinding);
                    pending = 1;
                    PendingEdges pendingEdges = new PendingEdges(this.router, this.node, next);
                    // size is the index the PendingEdges task is about to take, so remove(size)
                    // takes back exactly that addition when it reports more work.
                    int size = this.router.tasks.size();
                    this.router.tasks.add(pendingEdges);
                    if (pendingEdges.hasMore()) {
                        this.router.tasks.remove(size);
                        // After that removal the binding is last in the list. It is dropped too,
                        // and the edge counts as settled, only if the edges collection is still
                        // empty and the binding reports done.
                        if (this.router.edges.isEmpty() && edgeBinding.isDone()) {
                            this.router.tasks.remove(this.router.tasks.size() - 1);
                            pending = 0;
                        }
                    }
                    this.cursor.next();
                    if (!enabled) {
                        continue;
                    }
                }
            }
            state = this.cursor.hasNext();
            break;
        }
        // done once the cursor is exhausted and the last step left nothing pending
        return !state && pending == 0;
    }
}
