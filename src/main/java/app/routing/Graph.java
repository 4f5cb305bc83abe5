/*
 * Keeps three independent lists: graph elements handed in through addElement, and the nodes and
 * edges it creates itself, in creation order. Each getter returns its live list, not a copy.
 */
package app.routing;

import app.base.Edge;
import app.base.Node;

import java.util.ArrayList;
import java.util.List;

public class Graph {

  private final List<GraphElement> elements = new ArrayList<>();
  private final List<Node> nodes = new ArrayList<>();
  private final List<Edge> edges = new ArrayList<>();

  public void addElement(GraphElement element) {
    elements.add(element);
  }

  public List<GraphElement> getElements() {
    return elements;
  }

  /**
   * Each call makes a new node, so nodes() grows by one.
   */
  public Node createNode() {
    Node node = new Node();
    nodes.add(node);
    return node;
  }

  public Edge createEdge(Node source, Node target) {
    Edge edge = new Edge(source, target);
    edges.add(edge);
    return edge;
  }

  public List<Node> nodes() {
    return nodes;
  }

  public List<Edge> edges() {
    return edges;
  }
}
