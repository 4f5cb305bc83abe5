package app.routing;

import java.awt.Graphics2D;

/** Paints the nodes and the edges of a GraphView. */
public interface GraphRenderable {
    void paintNodes(Graphics2D gfx, GraphView view);

    void paintEdges(Graphics2D gfx, GraphView view);
}
