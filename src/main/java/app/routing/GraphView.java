package app.routing;

import app.base.Edge;
import app.base.Node;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;

/**
 * A Swing component that shows a Graph2D: the world point at its centre lies in the middle of the
 * component, and zoom pixels make one world unit. Its GraphRenderable paints the edges, then the
 * nodes.
 */
public class GraphView extends JComponent {
    private final Graph2D graph;
    private GraphRenderable renderable = new GraphRenderer();
    private double zoom = 1;
    private final Point2D.Double center = new Point2D.Double();
    private final Set<Object> attached = new HashSet<>();

    public GraphView(Graph2D graph) {
        this.graph = graph;
    }

    public Graph2D getGraph2D() {
        return graph;
    }

    public void setGraphRenderable(GraphRenderable renderable) {
        this.renderable = renderable;
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    public Point2D getCenter() {
        return (Point2D) center.clone();
    }

    public void setCenter(double x, double y) {
        center.setLocation(x, y);
    }

    /** The size of the area that shows the graph, in pixels. */
    public Dimension getViewport() {
        return getSize();
    }

    /** The part of the world that the view shows. */
    public Rectangle getVisibleBounds() {
        double width = getWidth() / zoom;
        double height = getHeight() / zoom;
        return new Rectangle2D.Double(center.x - width / 2, center.y - height / 2, width, height).getBounds();
    }

    public NodeRealizer getNodeRealizer(Node node) {
        return graph.getRealizer(node);
    }

    public EdgeRealizer getEdgeRealizer(Edge edge) {
        return graph.getRealizer(edge);
    }

    public void refresh() {
        repaint();
    }

    /** Runs task on the event thread later, unless key is detached before. */
    void attach(Object key, Runnable task) {
        attached.add(key);
        EventQueue.invokeLater(() -> {
            if (attached.remove(key))
                task.run();
        });
    }

    void detach(Object key) {
        attached.remove(key);
    }

    /** The topmost node realizer at a point of the component, or null. */
    NodeRealizer nodeRealizerAt(Point point) {
        double x = center.x + (point.x - getWidth() / 2.0) / zoom;
        double y = center.y + (point.y - getHeight() / 2.0) / zoom;
        NodeRealizer hit = null;
        for (Node node : graph.nodes()) {
            if (graph.getRealizer(node).contains(x, y))
                hit = graph.getRealizer(node);
        }
        return hit;
    }

    protected void paintComponent(Graphics g) {
        Graphics2D gfx = (Graphics2D) g.create();
        gfx.translate(getWidth() / 2.0, getHeight() / 2.0);
        gfx.scale(zoom, zoom);
        gfx.translate(-center.x, -center.y);
        renderable.paintEdges(gfx, this);
        renderable.paintNodes(gfx, this);
        gfx.dispose();
    }
}
