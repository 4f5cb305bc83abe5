/*
 * Registered by a RoutingLayoutStage while its router runs: tells the router, for an edge,
 * whether the stage updates that edge after routing.
 */
package app.routing;

import app.graph.ValueProvider;

final class RouteLayoutHook implements ValueProvider {
    private final RoutingLayoutStage stage;
    private final ValueProvider descriptor;

    RouteLayoutHook(RoutingLayoutStage stage, ValueProvider descriptor) {
        this.stage = stage;
        this.descriptor = descriptor;
    }

    @Override
    public Object get(Object edge) {
        return descriptor.get(edge) == LayoutKeys.UPDATE_AFTER_ROUTING;
    }
}
