/*
 * copy fills a graph from the wrapped context: the context supplies the new graph and copyGraph
 * runs first, then each node is mapped, then each edge, and copyGraphState last gets both
 * original-to-copy maps. The values map is shared state, and copyState with carry extends it to
 * the copies.
 */
package app.routing;

import app.base.Edge;
import app.base.Node;
import app.util.CopyContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies a graph through a CopyContext, wrapped in a DelegatingContext so that the values this
 * copier holds for the original nodes and edges are carried over to their copies.
 */
public class GraphCopier {
    private final CopyContext context;
    private final Map<Object, Object> values = new HashMap<>();

    /**
     * With no context given, copies go into a plain new Graph through DefaultContext.
     */
    public GraphCopier() {
        this(new DefaultContext());
    }

    public GraphCopier(CopyContext context) {
        this.context = context;
    }

    public Object getValue(Object item) {
        return values.get(item);
    }

    public void setValue(Object item, Object value) {
        values.put(item, value);
    }

    public Graph copy(Graph graph) {
        CopyContext copy = new DelegatingContext(this, context);
        Graph target = copy.getGraph();
        copy.copyGraph(graph, target);
        Map<Node, Node> nodeMap = new HashMap<>();
        for (Node node : graph.nodes()) {
            nodeMap.put(node, copy.mapNode(target, node));
        }
        // Nodes are mapped before edges because each edge copy joins the copies of its end nodes,
        // looked up in nodeMap.
        Map<Edge, Edge> edgeMap = new HashMap<>();
        for (Edge edge : graph.edges()) {
            edgeMap.put(edge, copy.mapEdge(target, nodeMap.get(edge.source()), nodeMap.get(edge.target()), edge));
        }
        copy.copyGraphState(graph, target, nodeMap, edgeMap);
        return target;
    }

    static void copyState(GraphCopier copier, Graph graph, Map nodeMap, Map edgeMap) {
        for (Node node : graph.nodes()) {
            copier.carry(node, nodeMap);
        }
        for (Edge edge : graph.edges()) {
            copier.carry(edge, edgeMap);
        }
    }

    /**
     * Uses containsKey, so a value explicitly set to null also passes to the copy. The original
     * keeps its entry. Example: values {n1→a} and copies {n1→c1} give {n1→a, c1→a}.
     */
    private void carry(Object item, Map copies) {
        if (values.containsKey(item)) {
            values.put(copies.get(item), values.get(item));
        }
    }

    /** Copies the nodes and edges into a new Graph. */
    static class DefaultContext implements CopyContext {
        public Edge mapEdge(Graph graph, Node source, Node target, Edge edge) {
            return graph.createEdge(source, target);
        }

        public Node mapNode(Graph graph, Node node) {
            return graph.createNode();
        }

        public Graph getGraph() {
            return new Graph();
        }

        /**
         * Both hooks do nothing, so the default copy adds no state beyond nodes and edges.
         */
        public void copyGraphState(Graph source, Graph target, Map nodeMap, Map edgeMap) {
        }

        public void copyGraph(Graph source, Graph target) {
        }
    }
}
