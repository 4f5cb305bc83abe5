package app.routing;

/** Data provider keys of the routing stage and the label descriptor value it acts on. */
public final class LayoutKeys {
    /** Key of the provider that gives each edge's label descriptor. */
    public static final Object EDGE_LABEL_DESCRIPTOR_KEY = "EDGE_LABEL_DESCRIPTOR_KEY";
    /** Key under which a RouteLayoutHook is registered while a router runs. */
    public static final Object HOOK_KEY = "HOOK_KEY";
    /** Descriptor value of an edge whose label is updated after routing. */
    public static final Object UPDATE_AFTER_ROUTING = "UPDATE_AFTER_ROUTING";

    private LayoutKeys() {
    }
}
