package app.routing;

import java.util.Iterator;

/** Supplies the items of a view to paint; kinds is NODES, EDGES or both ored together. */
public interface ItemSource {
    int NODES = 1;
    int EDGES = 2;

    Iterator iterate(GraphView view, int kinds);
}
