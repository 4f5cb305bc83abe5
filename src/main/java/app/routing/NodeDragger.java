package app.routing;

import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;

/**
 * Drags the node realizer under a drag gesture on a view by drag and drop; register it with a
 * DragSource's gesture recognizer for the view. The realizer counts as dragged until the drop ends.
 */
public class NodeDragger implements DragGestureListener {
    private final GraphView view;
    private NodeRealizer dragged;

    public NodeDragger(GraphView view) {
        this.view = view;
    }

    public void dragGestureRecognized(DragGestureEvent event) {
        NodeRealizer realizer = view.nodeRealizerAt(event.getDragOrigin());
        if (realizer != null)
            event.startDrag(null, new StringSelection(realizer.toString()), startDrag(realizer));
    }

    DragEndHandler startDrag(NodeRealizer realizer) {
        dragged = realizer;
        return new DragEndHandler(this, realizer);
    }

    static NodeRealizer getDragged(NodeDragger dragger) {
        return dragger.dragged;
    }

    static void setDragged(NodeDragger dragger, NodeRealizer realizer) {
        dragger.dragged = realizer;
    }
}
