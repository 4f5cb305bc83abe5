/*
 * Responds to a property change on the controller. If an event is pending and the old value is a
 * GraphView, it detaches that event from the view and clears it.
 */
package app.routing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SelectionChangeHandler implements PropertyChangeListener {
    private final DragController controller;

    SelectionChangeHandler(DragController dragController) {
        this.controller = dragController;
    }

    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        if (DragController.getPendingEvent(this.controller) != null) {
            if (propertyChangeEvent.getOldValue() instanceof GraphView) {
                ((GraphView) propertyChangeEvent.getOldValue()).detach(DragController.getPendingEvent(this.controller));
                DragController.setPendingEvent(this.controller, null);
            }
        }
        // The refresh runs whether or not anything was pending, so every property change updates
        // the controller.
        this.controller.refresh();
    }
}
