/*
 * Checks the drag-end listener that NodeDragger.startDrag returns: ending a drag clears the
 * dragged realizer, but a listener left from an earlier drag does not clear the realizer of a
 * later one.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.dnd.DragSourceListener;
import org.junit.jupiter.api.Test;

class DragEndHandlerTest {
    @Test
    void theDropClearsOnlyTheRealizerItsDragStarted() {
        NodeDragger dragger = new NodeDragger(new GraphView(new Graph2D()));
        NodeRealizer first = new NodeRealizer(0, 0, 10, 10);
        NodeRealizer second = new NodeRealizer(20, 0, 10, 10);
        dragger.startDrag(first).dragDropEnd(null);
        assertNull(NodeDragger.getDragged(dragger));

        DragSourceListener stale = dragger.startDrag(first);
        dragger.startDrag(second);
        stale.dragDropEnd(null);
        assertSame(second, NodeDragger.getDragged(dragger));
    }
}
