/*
 * Replays the controller's last mouse drag or move when a key is pressed or released, so that a
 * change of modifier keys takes effect without the mouse moving. Each synthetic event copies the
 * remembered event's component, id and position, takes the key event's extended modifiers, and is
 * stamped one millisecond later. On release the relay also refreshes the controller for its
 * trigger key, and it unhooks itself once the controller is no longer attached.
 */
package app.routing;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

class KeyMouseRelay implements KeyListener {
    private final DragController controller;

    KeyMouseRelay(DragController dragController) {
        this.controller = dragController;
    }

    private void relayKeyEvent(KeyEvent keyEvent) {
        // Relays only while tracking and when the key's modifiers intersect the controller's mask,
        // with the outcome flipped if the controller is inverted. For example, with inversion on,
        // relaying happens only when none of the mask's modifiers are held.
        boolean trackingMask = this.controller.isTracking();
        if (trackingMask) {
            trackingMask = (keyEvent.getModifiers() & this.controller.getModifierMask()) != 0;
            trackingMask = trackingMask != DragController.isInverted(this.controller);
            if (trackingMask && this.controller.lastMove != null) {
                // A drag newer than the last move is replayed as a drag, unless a pending event is
                // already at least as new as that drag, which ends the relay.
                if (this.controller.lastDrag != null && this.controller.lastMove.getWhen() < this.controller.lastDrag.getWhen()) {
                    if (this.controller.pending != null && this.controller.pending.getWhen() >= this.controller.lastDrag.getWhen()) {
                        return;
                    }
                    this.controller.mouseDragged(new MouseEvent(this.controller.lastDrag.getComponent(), this.controller.lastDrag.getID(), this.controller.lastDrag.getWhen() + 1, keyEvent.getModifiersEx(), this.controller.lastDrag.getX(), this.controller.lastDrag.getY(), 0, false));
                    if (!EdgeRealizer.enabled) {
                        return;
                    }
                }
                // A move is replayed only if nothing is pending or the pending event is older than
                // the move.
                if (this.controller.pending == null || this.controller.pending.getWhen() < this.controller.lastMove.getWhen()) {
                    this.controller.mouseMoved(new MouseEvent(this.controller.lastMove.getComponent(), this.controller.lastMove.getID(), this.controller.lastMove.getWhen() + 1, keyEvent.getModifiersEx(), this.controller.lastMove.getX(), this.controller.lastMove.getY(), 0, false));
                }
            }
        }
    }

    public void keyTyped(KeyEvent keyEvent) {
    }

    public void keyPressed(KeyEvent keyEvent) {
        relayKeyEvent(keyEvent);
    }

    public void keyReleased(KeyEvent keyEvent) {
        relayKeyEvent(keyEvent);
        if (!DragController.isSuspended(this.controller)) {
            boolean attached = DragController.isAttached(this.controller);
            if (attached && DragController.getTriggerKey(this.controller) != 0 && keyEvent.getKeyCode() == DragController.getTriggerKey(this.controller)) {
                this.controller.refresh();
            }
        }
        // Once the controller is detached, the listener removes itself from the target and clears
        // the pending event, so later keys relay nothing.
        if (!DragController.isAttached(this.controller)) {
            this.controller.target.removeKeyListener(this);
            DragController.setPendingEvent(this.controller, null);
        }
    }
}
