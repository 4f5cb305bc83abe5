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

    public Edge mapEdge(Graph graph, Node node, Node node2, Edge edge) {
        return delegate.mapEdge(graph, node, node2, edge);
    }

    public Node mapNode(Graph graph, Node node) {
        return delegate.mapNode(graph, node);
    }

    public Graph getGraph() {
        return delegate.getGraph();
    }

    public void copyGraphState(Graph graph, Graph graph2, Map nodeMap, Map edgeMap) {
        delegate.copyGraphState(graph, graph2, nodeMap, edgeMap);
        // This runs after the delegate's copy, so the copier's state is applied on top of whatever
        // the delegate already copied.
        GraphCopier.copyState(this.copier, graph, nodeMap, edgeMap);
    }

    public void copyGraph(Graph graph, Graph graph2) {
        delegate.copyGraph(graph, graph2);
    }

    public DelegatingContext(GraphCopier graphCopier, CopyContext copyContext) {
        this.copier = graphCopier;
        this.delegate = copyContext;
    }
}
