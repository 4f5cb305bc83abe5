package app.routing;

import java.awt.Graphics2D;

/** The edge pass: walks the edge item source and fills, then draws, each edge. */
class EdgeStrategy extends PaintStrategy {
    /** The second argument is always null and carries nothing. */
    EdgeStrategy(GraphRenderer renderer, Object unused) {
        super(renderer);
    }

    ItemSource items() {
        return renderer.getEdgeRenderer();
    }

    void paintEdge(Graphics2D gfx, EdgeRealizer realizer) {
        renderer.fillEdge(gfx, realizer);
        renderer.drawEdge(gfx, realizer);
    }
}
