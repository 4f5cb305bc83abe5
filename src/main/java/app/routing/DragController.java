package app.routing;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeSupport;

/**
 * Tracks the mouse over a view and has the view handle each move or drag later. Handling makes the
 * controller active when the event's modifiers meet its mask (the other way round when inverted),
 * which the view shows with a move cursor; a refresh makes it inactive again. Its KeyMouseRelay
 * replays the last event when keys change the modifiers, and its SelectionChangeHandler follows a
 * change of view.
 */
public class DragController extends MouseAdapter {
    final Component target;
    private GraphView view;
    private final int modifierMask;
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private boolean inverted;
    private boolean suspended;
    private boolean attached = true;
    private boolean tracking;
    private int triggerKey;
    MouseEvent lastMove;
    MouseEvent lastDrag;
    MouseEvent pending;

    public DragController(GraphView view, int modifierMask) {
        this.view = view;
        this.target = view;
        this.modifierMask = modifierMask;
        target.addMouseListener(this);
        target.addMouseMotionListener(this);
        target.addKeyListener(new KeyMouseRelay(this));
        changes.addPropertyChangeListener("view", new SelectionChangeHandler(this));
    }

    public void setView(GraphView view) {
        GraphView old = this.view;
        this.view = view;
        changes.firePropertyChange("view", old, view);
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    /** Sets the key whose release refreshes the controller; 0 for none. */
    public void setTriggerKey(int triggerKey) {
        this.triggerKey = triggerKey;
    }

    /** Stops listening to the mouse; the key relay removes itself at the next key release. */
    public void detach() {
        attached = false;
        target.removeMouseListener(this);
        target.removeMouseMotionListener(this);
    }

    boolean isTracking() {
        return tracking;
    }

    int getModifierMask() {
        return modifierMask;
    }

    public void mouseEntered(MouseEvent event) {
        tracking = true;
    }

    public void mouseExited(MouseEvent event) {
        tracking = false;
    }

    public void mouseMoved(MouseEvent event) {
        lastMove = event;
        post(event);
    }

    public void mouseDragged(MouseEvent event) {
        lastDrag = event;
        post(event);
    }

    private void post(MouseEvent event) {
        if (suspended)
            return;
        pending = event;
        view.attach(event, () -> {
            if (pending == event)
                pending = null;
            boolean active = ((event.getModifiers() & modifierMask) != 0) != inverted;
            view.setCursor(Cursor.getPredefinedCursor(active ? Cursor.MOVE_CURSOR : Cursor.DEFAULT_CURSOR));
        });
    }

    void refresh() {
        view.setCursor(Cursor.getDefaultCursor());
        view.refresh();
    }

    static boolean isInverted(DragController controller) {
        return controller.inverted;
    }

    static boolean isSuspended(DragController controller) {
        return controller.suspended;
    }

    static boolean isAttached(DragController controller) {
        return controller.attached;
    }

    static int getTriggerKey(DragController controller) {
        return controller.triggerKey;
    }

    static MouseEvent getPendingEvent(DragController controller) {
        return controller.pending;
    }

    static void setPendingEvent(DragController controller, MouseEvent event) {
        controller.pending = event;
    }
}
