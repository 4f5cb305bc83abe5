package app.routing;

import java.awt.Graphics2D;

/** One pass of a GraphRenderer: the items it walks and how it paints each realizer. */
abstract class PaintStrategy {
    final GraphRenderer renderer;

    PaintStrategy(GraphRenderer renderer) {
        this.renderer = renderer;
    }

    abstract ItemSource items();

    void paintNode(Graphics2D gfx, NodeRealizer realizer) {
    }

    void paintEdge(Graphics2D gfx, EdgeRealizer realizer) {
    }
}
