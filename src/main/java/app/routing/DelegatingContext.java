/*
 * Wraps another CopyContext and forwards every call to it unchanged. The one exception is
 * copyGraphState, which afterwards also passes the graph and the node and edge maps to
 * GraphCopier.copyState for its copier.
 */
package app.routing;

import app.base.Edge;
import app.base.Node;
import app.util.CopyContext;

import java.util.Map;

class DelegatingContext implements CopyContext {
    final CopyContext delegate;
    private final GraphCopier copier;

    public Edge mapEdge(Graph graph, Node source, Node target, Edge edge) {
        return delegate.mapEdge(graph, source, target, edge);
    }

    public Node mapNode(Graph graph, Node node) {
        return delegate.mapNode(graph, node);
    }

    public Graph getGraph() {
        return delegate.getGraph();
    }

    public void copyGraphState(Graph source, Graph target, Map nodeMap, Map edgeMap) {
        delegate.copyGraphState(source, target, nodeMap, edgeMap);
        // This runs after the delegate's copy, so the copier's state is applied on top of whatever
        // the delegate already copied.
        GraphCopier.copyState(this.copier, source, nodeMap, edgeMap);
    }

    public void copyGraph(Graph source, Graph target) {
        delegate.copyGraph(source, target);
    }

    public DelegatingContext(GraphCopier graphCopier, CopyContext copyContext) {
        this.copier = graphCopier;
        this.delegate = copyContext;
    }
}
