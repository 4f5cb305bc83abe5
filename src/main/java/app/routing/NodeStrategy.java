package app.routing;

import java.awt.Graphics2D;

/** The node pass: walks the node item source and fills, then outlines, each node. */
class NodeStrategy extends PaintStrategy {
    /** The second argument is always null and carries nothing. */
    NodeStrategy(GraphRenderer renderer, Object unused) {
        super(renderer);
    }

    ItemSource items() {
        return renderer.getNodeRenderer();
    }

    void paintNode(Graphics2D gfx, NodeRealizer realizer) {
        renderer.fillNode(gfx, realizer);
        renderer.drawNode(gfx, realizer);
    }
}
