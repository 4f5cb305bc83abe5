/*
 * The set methods fill the maps before a pass and the getters read them, each with a plain map
 * lookup, so a missing key gives null. Putting a key again replaces its value. The margins map is
 * package-visible so ItemMargins.of can read it.
 */
package app.ui;

import app.geom.Range;
import app.geom.Rect;
import app.graph.ItemIndex;
import app.graph.LayoutNode;
import app.graph.NodeKey;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

// What a layout pass reads: the item regions, the keys' bounds and margins and the nodes' start and end ranges.
public class LayoutContext {

    private final Map<LayoutRegion, ItemIndex> regions = new EnumMap<>(LayoutRegion.class);
    private final Map<Object, Bounds> bounds = new HashMap<>();
    private final Map<LayoutNode, Range> starts = new HashMap<>();
    private final Map<LayoutNode, Range> ends = new HashMap<>();
    final Map<NodeKey, ItemMargins> margins = new HashMap<>();

    public void setRegion(LayoutRegion region, ItemIndex items) {
        this.regions.put(region, items);
    }

    public void setBounds(Object key, Bounds bounds) {
        this.bounds.put(key, bounds);
    }

    /**
     * Writes both maps together, so startOf and endOf stay in step for a node.
     */
    public void setRanges(LayoutNode node, Range start, Range end) {
        this.starts.put(node, start);
        this.ends.put(node, end);
    }

    public void setMargins(NodeKey key, ItemMargins margins) {
        this.margins.put(key, margins);
    }

    public ItemIndex region(LayoutRegion region) {
        return this.regions.get(region);
    }

    public Bounds bounds(Object key) {
        return this.bounds.get(key);
    }

    /**
     * Same lookup as bounds, returned as a Rect.
     */
    public Rect frame(NodeKey key) {
        return this.bounds(key);
    }

    // The key's x range.
    public Range span(NodeKey key) {
        // A key with no bounds throws NullPointerException here; x 10 and width 30 give the range
        // 10 to 40.
        Bounds bounds = this.bounds(key);
        return new Range(bounds.x(), bounds.x() + bounds.width());
    }

    // The y of the key's centre.
    public double extent(NodeKey key) {
        // Fails the same way when there are no bounds; y 20 and height 10 give 25.
        Bounds bounds = this.bounds(key);
        return bounds.y() + bounds.height() / 2;
    }

    public Range startOf(LayoutNode node) {
        return this.starts.get(node);
    }

    public Range endOf(LayoutNode node) {
        return this.ends.get(node);
    }
}
