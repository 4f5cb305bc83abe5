package app.routing;

import app.base.Edge;
import app.base.Node;
import app.graph.BaseGraph;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A graph whose nodes and edges each have a realizer that draws them in two dimensions. An edge's
 * realizer runs between the realizers of its end nodes.
 */
public class Graph2D extends BaseGraph {
    private final Map<Node, NodeRealizer> nodes = new LinkedHashMap<>();
    private final Map<Edge, EdgeRealizer> edges = new LinkedHashMap<>();

    public Node createNode(NodeRealizer realizer) {
        Node node = new Node();
        nodes.put(node, realizer);
        return node;
    }

    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(source, target);
        edges.put(edge, new EdgeRealizer(nodes.get(source), nodes.get(target)));
        return edge;
    }

    Set<Node> nodes() {
        return nodes.keySet();
    }

    Set<Edge> edges() {
        return edges.keySet();
    }

    NodeRealizer getRealizer(Node node) {
        return nodes.get(node);
    }

    EdgeRealizer getRealizer(Edge edge) {
        return edges.get(edge);
    }
}
