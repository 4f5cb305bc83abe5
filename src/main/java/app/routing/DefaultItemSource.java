package app.routing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Supplies the edges and then the nodes of the view's graph. */
public class DefaultItemSource implements ItemSource {
    public Iterator iterate(GraphView view, int kinds) {
        List<Object> items = new ArrayList<>();
        if ((kinds & EDGES) != 0)
            items.addAll(view.getGraph2D().edges());
        if ((kinds & NODES) != 0)
            items.addAll(view.getGraph2D().nodes());
        return items.iterator();
    }
}
