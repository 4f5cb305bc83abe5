/*
 * Stores a layout graph as maps keyed by node, edge or any item: createNode records parent and
 * child links, createEdge lists the edge and registers it at both ends, and routes and labels are
 * set by routers and read back, as LayoutUtil.updateEdge does. Only data providers are ever
 * removed; the other setters replace earlier values.
 */
package app.layout;

import app.base.EdgeCursor;
import app.graph.EdgeIterator;
import app.graph.GraphEdge;
import app.graph.GraphNode;
import app.graph.ValueProvider;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The graph a layout works on: a hierarchy of nodes under one root, the edges, the box of each
 * item, data providers by key, and the routes and label positions of the edges.
 */
public class LayoutContext {
    /**
     * The root has index 0 and no parent entry, so getParent(root) is null; nodeCount starts at 1,
     * so created nodes get 1, 2, 3 and so on.
     */
    private final GraphNode root = new GraphNode(0);
    private int nodeCount = 1;
    private final Map<GraphNode, GraphNode> parents = new HashMap<>();
    private final Map<GraphNode, List<GraphNode>> children = new HashMap<>();
    private final List<GraphEdge> edges = new ArrayList<>();
    private final Map<Object, Bounds> bounds = new HashMap<>();
    private final Map<Object, ValueProvider> providers = new HashMap<>();
    private final Map<GraphEdge, List<Point2D>> routes = new HashMap<>();
    private final Map<GraphEdge, Point2D> labels = new HashMap<>();

    public GraphNode getRoot() {
        return root;
    }

    public GraphNode createNode(GraphNode parent) {
        GraphNode node = new GraphNode(nodeCount++);
        parents.put(node, parent);
        // A children list is made with the first child, so a node without children has no entry
        // and cursorFor walks an empty list.
        children.computeIfAbsent(parent, p -> new ArrayList<>()).add(node);
        return node;
    }

    public GraphEdge createEdge(GraphNode source, GraphNode target) {
        GraphEdge edge = new GraphEdge(source, target);
        edges.add(edge);
        return edge;
    }

    public GraphNode getParent(GraphNode node) {
        return parents.get(node);
    }

    /** Walks the children of the node. */
    public EdgeCursor cursorFor(GraphNode node) {
        // For a node with children the cursor walks the live list, so children added later are
        // seen.
        return new EdgeCursor(children.getOrDefault(node, List.of()));
    }

    public EdgeIterator edges() {
        return new EdgeIterator(edges);
    }

    /**
     * Returns null for an item whose bounds were never set; the key may be any object.
     */
    public Bounds boundsOf(Object item) {
        return bounds.get(item);
    }

    public void setBounds(Object item, Bounds itemBounds) {
        bounds.put(item, itemBounds);
    }

    public ValueProvider getDataProvider(Object key) {
        return providers.get(key);
    }

    public void addDataProvider(Object key, ValueProvider provider) {
        providers.put(key, provider);
    }

    public void removeDataProvider(Object key) {
        providers.remove(key);
    }

    /**
     * Null until a route is set; Example prints such an edge as not routed.
     */
    public List<Point2D> getRoute(GraphEdge edge) {
        return routes.get(edge);
    }

    public void setRoute(GraphEdge edge, List<Point2D> route) {
        routes.put(edge, route);
    }

    public Point2D labelOf(GraphEdge edge) {
        return labels.get(edge);
    }

    public void setLabel(GraphEdge edge, Point2D position) {
        labels.put(edge, position);
    }
}
