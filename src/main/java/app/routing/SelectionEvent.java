package app.routing;

import java.util.EventObject;

/** Tells a GraphSelectionListener that the selection of a graph changed. */
public class SelectionEvent extends EventObject {
    public SelectionEvent(Graph2D source) {
        super(source);
    }
}
