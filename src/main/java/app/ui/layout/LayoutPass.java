package app.ui.layout;

import app.graph.FlagIndex;
import app.graph.LayoutNode;
import app.graph.NodeKey;
import app.graph.Registry;
import app.ui.Bounds;
import app.ui.LayoutContext;

import java.awt.Graphics2D;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * Places and paints the items around each key of a layout. Rows below a key stack down from its
 * bottom edge, rows above it up from its top edge, origin apart. Items of a key that is fixed take
 * their nodes from the ref entries.
 */
public class LayoutPass {

    private static final Metrics NO_METRICS = new Metrics(0, 0);

    private final Positioner positioner = new Positioner();
    private final Registry registry;
    private final FlagIndex flagMap;
    private final Map<LayoutNode, Metrics> metrics;
    private final Set<NodeKey> fixedKeys;
    private final double origin;

    public LayoutPass(Registry registry, FlagIndex flagMap, Map<LayoutNode, Metrics> metrics, Set<NodeKey> fixedKeys, double origin) {
        this.registry = registry;
        this.flagMap = flagMap;
        this.metrics = metrics;
        this.fixedKeys = fixedKeys;
        this.origin = origin;
    }

    public void run(LayoutContext context, List<NodeKey> keys, List<Entry> anchoredRefs, List<Entry> formatRefs, Graphics2D graphics) {
        for (NodeKey key : keys) {
            Bounds bounds = context.bounds(key);
            Painter painter = new Painter(graphics, bounds.y() + bounds.height(), bounds.y());
            ElementPlacer placer = new ElementPlacer(key, context, this.registry, this.flagMap);
            placer.layout(painter, this, anchoredRefs, formatRefs);
            placer.paintItems(painter);
            placer.paintFrame(painter);
        }
    }

    Positioner positioner() {
        return this.positioner;
    }

    Registry registry() {
        return this.registry;
    }

    boolean isFixed(NodeKey key) {
        return this.fixedKeys.contains(key);
    }

    Metrics metrics(LayoutNode node) {
        return this.metrics.getOrDefault(node, NO_METRICS);
    }

    double origin() {
        return this.origin;
    }
}
