/*
 * Runs a routing algorithm with a RouteLayoutHook registered in the layout context. It then
 * updates the edges whose label descriptor asks for an update after routing.
 */
package app.routing;

import app.graph.EdgeIterator;
import app.graph.GraphEdge;
import app.graph.ValueProvider;
import app.layout.LayoutAlgorithm;
import app.layout.LayoutContext;
import app.layout.LayoutUtil;
import app.layout.routing.core.RoutingAlgorithm;

class RoutingLayoutStage implements LayoutAlgorithm {

    private final RoutingAlgorithm router;

    RoutingLayoutStage(final RoutingAlgorithm router) {
        this.router = router;
    }

    @Override
    public boolean canLayout(LayoutContext layoutContext) {
        return true;
    }

    @Override
    public void doLayout(LayoutContext layoutContext) {
        boolean breakEarly = ControlFlags.breakEarly;
        ValueProvider edgeLabelDescriptor = layoutContext.getDataProvider(LayoutKeys.EDGE_LABEL_DESCRIPTOR_KEY);

        // the hook is registered only while the router runs
        layoutContext.addDataProvider(LayoutKeys.HOOK_KEY, new RouteLayoutHook(this, edgeLabelDescriptor));
        router.doLayout(layoutContext);
        // Removing the hook right after the router returns keeps later stages from seeing it. If
        // router.doLayout throws, the hook stays registered.
        layoutContext.removeDataProvider(LayoutKeys.HOOK_KEY);

        EdgeIterator ec = layoutContext.edges();
        while (ec.ok()) {
            GraphEdge e = ec.edge();
            // Only edges marked UPDATE_AFTER_ROUTING are recomputed. edgeLabelDescriptor must be
            // non-null, since it is read for every edge.
            if (edgeLabelDescriptor.get(e) == LayoutKeys.UPDATE_AFTER_ROUTING) {
                LayoutUtil.updateEdge(layoutContext, e);
            }
            ec.next();
            if (breakEarly) {
                break;
            }
        }
    }

}
