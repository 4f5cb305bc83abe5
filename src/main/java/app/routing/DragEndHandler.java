/*
 * Clears the dragger's dragged realizer when a drag-and-drop gesture ends, but only if the
 * realizer still being dragged is the one this handler was created for.
 */
package app.routing;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndHandler extends DragSourceAdapter {
    private final NodeRealizer target;
    private final NodeDragger dragger;

    DragEndHandler(NodeDragger nodeDragger, NodeRealizer nodeRealizer) {
        this.dragger = nodeDragger;
        this.target = nodeRealizer;
    }

    public void dragDropEnd(DragSourceDropEvent dragSourceDropEvent) {
        if (NodeDragger.getDragged(this.dragger) == this.target) {
            NodeDragger.setDragged(this.dragger, null);
        }
    }
}
