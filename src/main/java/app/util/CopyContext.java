package app.util;

import app.base.Edge;
import app.base.Node;
import app.routing.Graph;

import java.util.Map;

/** Makes the parts of a graph copy: the new graph, its nodes and edges, and their state. */
public interface CopyContext {
    Edge mapEdge(Graph graph, Node source, Node target, Edge edge);

    Node mapNode(Graph graph, Node node);

    Graph getGraph();

    void copyGraphState(Graph source, Graph target, Map nodeMap, Map edgeMap);

    void copyGraph(Graph source, Graph target);
}
