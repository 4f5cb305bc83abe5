/*
 * DragController puts a key listener on its GraphView. Pressing the trigger key replays the last
 * mouse move or drag through the event queue, stamped one past its time, and shows the move
 * cursor; release restores the default cursor. The tests flush the queue before checking, and they
 * cover inverted mode, detaching, and switching views while a replay is still pending.
 */
package app.routing;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import org.junit.jupiter.api.Test;

class KeyMouseRelayTest {
    @Test
    void modifierKeysReplayTheLastMouseEvent() throws Exception {
        GraphView view = new GraphView(new Graph2D());
        DragController controller = new DragController(view, ActionEvent.SHIFT_MASK);
        controller.setTriggerKey(VK_SHIFT);
        // This is the controller's listener; after detach the view has none.
        KeyListener relay = view.getKeyListeners()[0];
        controller.mouseEntered(mouse(view, MouseEvent.MOUSE_ENTERED, 1, 0));
        controller.mouseDragged(mouse(view, MouseEvent.MOUSE_DRAGGED, 2, 0));
        controller.mouseMoved(mouse(view, MouseEvent.MOUSE_MOVED, 3, 0));
        flush();
        assertEquals(Cursor.DEFAULT_CURSOR, view.getCursor().getType());

        relay.keyPressed(key(view, KEY_PRESSED, SHIFT_DOWN_MASK));
        flush();
        // The move at time 3 is replayed as a new move at 4; with no modifier on the mouse events,
        // the cursor stayed default until now.
        assertEquals(4, controller.lastMove.getWhen());
        assertEquals(Cursor.MOVE_CURSOR, view.getCursor().getType());
        relay.keyReleased(key(view, KEY_RELEASED, 0));
        // Release replays nothing: lastMove keeps time 4.
        assertEquals(4, controller.lastMove.getWhen());
        assertEquals(Cursor.DEFAULT_CURSOR, view.getCursor().getType());

        controller.mouseDragged(mouse(view, MouseEvent.MOUSE_DRAGGED, 5, 0));
        flush();
        relay.keyPressed(key(view, KEY_PRESSED, SHIFT_DOWN_MASK));
        flush();
        // The drag at 5 is now the last event, so it is replayed as a drag at 6.
        assertEquals(6, controller.lastDrag.getWhen());
        controller.setInverted(true);
        relay.keyPressed(key(view, KEY_PRESSED, SHIFT_DOWN_MASK));
        flush();
        // Once inverted, the same press no longer replays, and lastDrag keeps time 6.
        assertEquals(6, controller.lastDrag.getWhen());

        controller.detach();
        // This relay is still held after detach, and the release must go through without throwing.
        relay.keyReleased(key(view, KEY_RELEASED, 0));
        assertEquals(0, view.getKeyListeners().length);
    }

    @Test
    void aNewViewDropsThePendingEventAndRefreshes() throws Exception {
        GraphView view = new GraphView(new Graph2D());
        DragController controller = new DragController(view, ActionEvent.SHIFT_MASK);
        GraphView other = new GraphView(new Graph2D());
        other.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
        // Both calls run in one event-thread task, so any replay the shifted move queues can only
        // run after setView.
        EventQueue.invokeAndWait(() -> {
            controller.mouseMoved(mouse(view, MouseEvent.MOUSE_MOVED, 1, SHIFT_DOWN_MASK));
            controller.setView(other);
        });
        flush();
        assertNull(DragController.getPendingEvent(controller));
        assertEquals(Cursor.DEFAULT_CURSOR, view.getCursor().getType());
        // other started with the move cursor, so setView also refreshes the new view's cursor.
        assertEquals(Cursor.DEFAULT_CURSOR, other.getCursor().getType());
    }

    private static MouseEvent mouse(GraphView view, int id, long when, int modifiers) {
        return new MouseEvent(view, id, when, modifiers, 5, 5, 0, false);
    }

    private static KeyEvent key(GraphView view, int id, int modifiers) {
        return new KeyEvent(view, id, 0, modifiers, VK_SHIFT, CHAR_UNDEFINED);
    }

    private static void flush() throws Exception {
        EventQueue.invokeAndWait(() -> { });
    }
}
