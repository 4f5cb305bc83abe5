/*
 * Tests a filter against a graph, applies it, and narrows it.
 */
package app.routing;

import app.graph.BaseGraph;

interface EdgeFilter {

    boolean matches(BaseGraph graph);

    void apply(BaseGraph graph);

    EdgeFilter narrow(final BaseGraph graph);

}
