package app.layout.routing.core;

import app.layout.LayoutContext;

/** Routes the edges of a layout context. */
public interface RoutingAlgorithm {
    void doLayout(LayoutContext layoutContext);
}
