/*
 * Places the items that sit around one layout key, then paints them with the key's content and
 * frame. layout reads the context's LEADING region and runs up to three passes: a centred row when
 * nodeMap maps the key to a GroupRef, a vertical pass fed by anchoredRefs and a horizontal pass
 * fed by formatRefs. Each pass filters candidate items and records an anchor Range for each one in
 * a map. layoutRow then sorts the items, places and stacks each one, draws it and stores it
 * relative to the key's bounds. paintItems and paintFrame only read the layout context.
 */
package app.ui.layout;

import app.graph.FlagIndex;
import app.graph.ItemIndex;
import app.graph.LayoutNode;
import app.graph.NodeKey;
import app.graph.Registry;
import app.graph.Walker;
import app.ui.Bounds;
import app.ui.ItemFlags;
import app.ui.ItemMargins;
import app.ui.LayoutContext;
import app.ui.LayoutItem;
import app.ui.LayoutRegion;
import app.ui.Side;
import app.geom.Accumulator;
import app.geom.Range;
import app.geom.Rect;
import app.geom.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every field is final, so an instance always works on the same key and lookup tables and writes
 * its results into the LayoutItem objects it is given.
 */
class ElementPlacer {

    /**
     * Placement codes returned by classifyPlacement. layoutRow also receives ALIGN_CENTER for
     * group rows, and from placeChain ALIGN_END or ALIGN_START.
     */
    private static final int ALIGN_NONE = 0;
    private static final int ALIGN_START = 1;
    private static final int ALIGN_CENTER = 2;
    private static final int ALIGN_END = 3;
    private static final int ALIGN_JUSTIFY = 4;
    private static final int SIDE_LEFT = 1;
    private static final int SIDE_RIGHT = 2;
    private static final int SIDE_BOTH = 3;

    private final NodeKey layoutKey;
    private final LayoutContext layoutContext;
    /**
     * Looked up with layoutKey: a GroupRef value means the key stands for that ref's target node.
     */
    private final ItemIndex nodeMap;
    /**
     * Read per reference node in canPlace: a set Marker limits the horizontal pass to anchored
     * items.
     */
    private final FlagIndex flagMap;

    ElementPlacer(NodeKey layoutKey, LayoutContext layoutContext, ItemIndex nodeMap, FlagIndex flagMap) {
        this.layoutKey = layoutKey;
        this.layoutContext = layoutContext;
        this.nodeMap = nodeMap;
        this.flagMap = flagMap;
    }

    /**
     * Returns without placing anything when the context has no LEADING region or the key's size is
     * zero. The vertical pass runs only for a positive heightValue and the horizontal pass only
     * for a positive widthValue.
     */
    void layout(Painter painter, LayoutPass pass, List anchoredRefs, List formatRefs) {
        ItemIndex leadingOwners = this.layoutContext.region(LayoutRegion.LEADING);
        if (leadingOwners == null) {
            return;
        }
        if (this.layoutKey.size() == 0) {
            return;
        }

        // A grouped key first gets its centred row; when Flags.ACTIVE is false the method returns
        // right after it and the chain passes are skipped.
        if (this.isGrouped()) {
            this.placeLeading(painter, leadingOwners, pass);
            if (!Flags.ACTIVE) {
                return;
            }
        }
        if (this.layoutKey.heightValue() > 0) {
            this.placeChain(painter, leadingOwners, anchoredRefs, formatRefs, pass, true);
        }
        if (this.layoutKey.widthValue() > 0) {
            this.placeChain(painter, leadingOwners, anchoredRefs, formatRefs, pass, false);
        }
    }

    /**
     * placeLeading casts nodeMap's value to GroupRef, so it must only run after this check returns
     * true.
     */
    private boolean isGrouped() {
        return this.nodeMap.get(this.layoutKey) instanceof GroupRef;
    }

    /**
     * Takes the group target's items, keeps the start-flagged ones with positive width and height,
     * gives each the key's own span as its anchor and lays them out as one ALIGN_CENTER row.
     */
    private void placeLeading(Painter painter, ItemIndex leadingOwners, LayoutPass pass) {
        boolean loopActive = Flags.ACTIVE;
        GroupRef groupRef = (GroupRef)this.nodeMap.get(this.layoutKey);
        LayoutNode referencedNode = groupRef.target();
        HashMap itemSpans = new HashMap();
        ArrayList leadingItems = new ArrayList();
        LayoutItem[] items = (LayoutItem[])leadingOwners.get(referencedNode);
        boolean skipLayout;
        scan: {
            if (items != null) {
                for (int i = 0; i < items.length; ++i) {
                    LayoutItem item = items[i];
                    Size itemSize = item.size();
                    // Each item is positioned on Side.RIGHT before it is filtered, so items left
                    // out of the row still receive this placement.
                    pass.positioner().place(this.layoutContext, item, Side.RIGHT);
                    skipLayout = item.flags().isStart();
                    if (loopActive) {
                        break scan;
                    }

                    if (skipLayout && itemSize.width() > 0.0 && itemSize.height() > 0.0) {
                        leadingItems.add(item);
                        itemSpans.put(item, this.layoutContext.span(this.layoutKey));
                    }

                    if (loopActive) {
                        break;
                    }
                }
            }

            // When no item qualified, layoutRow is not called.
            skipLayout = leadingItems.isEmpty();
        }

        if (!skipLayout) {
            this.layoutRow(painter, leadingItems, itemSpans, ALIGN_CENTER, pass);
        }
    }

    /**
     * Picks the item source for one axis. A key fixed by the pass, with a non-null ref list and a
     * span above 1, takes items from the ref entries. Otherwise it walks the key's own node
     * sequence and anchors each item to that node's start or end range.
     */
    private void placeChain(Painter painter, ItemIndex leadingOwners, List anchoredRefs, List formatRefs, LayoutPass pass, boolean vertical) {
        boolean loopActive = Flags.ACTIVE;
        HashMap itemSpans = new HashMap();
        ArrayList layoutItems = new ArrayList();
        List refs = vertical ? anchoredRefs : formatRefs;
        // Height for the vertical pass, width for the horizontal one; a value of 1 or less sends
        // even a fixed key down the walker path.
        double spanSize = vertical ? this.layoutKey.heightValue() : this.layoutKey.widthValue();
        boolean usePrimary = pass.isFixed(this.layoutKey) && refs != null && spanSize > 1.0;
        Walker walker;
        if (usePrimary) {
            Registry registry = pass.registry();
            Iterator iter = refs.iterator();

            Range primarySpan;
            while(iter.hasNext()) {
                Entry entry = (Entry)iter.next();
                LayoutNode refNode = entry.node();
                // Vertical passes follow the entry node's start key and horizontal passes its end
                // key; a GroupRef registered there redirects to the GroupRef's target node.
                NodeKey referenceKey = vertical ? refNode.startKey() : refNode.endKey();
                if (registry.get(referenceKey) instanceof GroupRef) {
                    refNode = ((GroupRef)registry.get(referenceKey)).target();
                }

                LayoutItem[] items = (LayoutItem[])leadingOwners.get(refNode);
                if (items == null) {
                    continue;
                }

                for(int i = 0; i < items.length; ++i) {
                    LayoutItem item = items[i];
                    Size itemSize = item.size();
                    pass.positioner().place(this.layoutContext, item, Side.RIGHT);
                    if (this.canPlace(itemSize, item.flags(), refNode, vertical)) {
                        layoutItems.add(item);
                        // Compares the node's own range with the entry's range. If the node starts
                        // later, the anchor start becomes min(key left edge − margin, entry
                        // start); if it starts earlier, the anchor start becomes max(key right
                        // edge + margin, entry start). Example: x 100, width 50, margin 4 and
                        // entry start 120 give 96 or 154.
                        primarySpan = this.chooseBounds(refNode, vertical);
                        Range secondarySpan = entry.range();
                        Metrics metrics = pass.metrics(refNode);
                        // The vertical pass uses the metrics' end value as its margin, the
                        // horizontal pass the start value.
                        double margin = vertical ? metrics.end() : metrics.start();
                        Bounds keyBounds = this.layoutContext.bounds(this.layoutKey);
                        if (primarySpan.start() > secondarySpan.start()) {
                            itemSpans.put(item, new Range(Math.min(keyBounds.x() - margin, secondarySpan.start()), secondarySpan.end()));
                            if (!loopActive) {
                                continue;
                            }
                        }

                        if (primarySpan.start() < secondarySpan.start()) {
                            itemSpans.put(item, new Range(Math.max(keyBounds.x() + keyBounds.width() + margin, secondarySpan.start()), secondarySpan.end()));
                            if (!loopActive) {
                                continue;
                            }
                        }

                        // When both starts are equal, the entry range is used as the anchor
                        // unchanged.
                        itemSpans.put(item, secondarySpan);
                    }

                    if (loopActive) {
                        break;
                    }
                }
            }
        } else {
            // Walker path: goes through the key's vertical or horizontal node sequence; nodes
            // without leading items are passed over.
            walker = this.chooseCollection(vertical);

            while(walker.hasNext()) {
                LayoutNode walkNode = walker.current();
                LayoutItem[] walkItems = (LayoutItem[])leadingOwners.get(walkNode);
                if (loopActive) {
                    return;
                }

                if (walkItems != null) {
                    for(int i = 0; i < walkItems.length; ++i) {
                        LayoutItem item = walkItems[i];
                        Size itemSize = item.size();
                        pass.positioner().place(this.layoutContext, item, Side.RIGHT);
                        if (this.canPlace(itemSize, item.flags(), walkNode, vertical)) {
                            layoutItems.add(item);
                            itemSpans.put(item, this.chooseBounds(walkNode, vertical));
                        }

                        if (loopActive) {
                            break;
                        }
                    }
                }

                walker.next();
                if (loopActive) {
                    break;
                }
            }
        }

        if (!layoutItems.isEmpty()) {
            // layoutRow treats only ALIGN_START and ALIGN_CENTER as horizontal, so the horizontal
            // pass stacks from the painter's start value and the vertical pass from its end value.
            int alignment = vertical ? ALIGN_END : ALIGN_START;
            this.layoutRow(painter, layoutItems, itemSpans, alignment, pass);
        }
    }

    /**
     * Items with zero or negative width or height are never placed. Vertical passes accept only
     * end-flagged items. Horizontal passes accept anchored items, and start items only when
     * flagMap has no set Marker for the node.
     */
    private boolean canPlace(Size size, ItemFlags flags, LayoutNode refNode, boolean vertical) {
        if (size.width() > 0.0 && size.height() > 0.0) {
            if (vertical) {
                return flags.isEnd();
            } else {
                Object relation = this.flagMap.get(refNode);
                // True when flagMap's value is null, is not a Marker, or is a Marker that is not
                // set.
                boolean unmarked = !(relation instanceof Marker) || !((Marker)relation).isSet();
                return flags.isAnchored() || unmarked && flags.isStart();
            }
        } else {
            return false;
        }
    }

    private Walker chooseCollection(boolean vertical) {
        return vertical ? this.layoutKey.verticalWalker() : this.layoutKey.horizontalWalker();
    }

    /**
     * Vertical passes anchor to the node's start range, horizontal ones to its end range.
     */
    private Range chooseBounds(LayoutNode node, boolean vertical) {
        return vertical ? this.layoutContext.startOf(node) : this.layoutContext.endOf(node);
    }

    // Places the items next to their anchors, stacks them against the accumulated contour and shifts the row into place.
    private void layoutRow(Painter painter, List items, Map spans, int alignment, LayoutPass pass) {
        boolean loopActive = Flags.ACTIVE;
        Bounds keyBounds = this.layoutContext.bounds(this.layoutKey);
        Side side = Side.RIGHT;
        // Sorts the caller's list in place, so the list keeps the comparator's order after the
        // call.
        Collections.sort(items, new RowOrderComparator(null));
        // ALIGN_START and ALIGN_CENTER seed the accumulator from painter.start() and stack each
        // item's lower contour against it; any other alignment seeds it from painter.end() and
        // uses upper contours.
        boolean horizontal = alignment == ALIGN_START || alignment == ALIGN_CENTER;
        // Both extremes are set before the centring step: one comes from the painter and the other
        // from the accumulator after each item, because callers never pass an empty list.
        double farStart = Double.MAX_VALUE;
        double farEnd = -Double.MAX_VALUE;
        Accumulator positionAccum;
        init: {
            if (horizontal) {
                positionAccum = new Accumulator(-Double.MAX_VALUE, Double.MAX_VALUE, painter.start());
                farStart = painter.start();
                if (!loopActive) {
                    break init;
                }
            }
            positionAccum = new Accumulator(-Double.MAX_VALUE, Double.MAX_VALUE, painter.end());
            farEnd = painter.end();
        }

        // pass.origin() is added to each horizontal contour distance and subtracted from the
        // others, keeping a fixed gap between stacked items.
        double clearance = pass.origin();
        ItemFlags lastFlags = null;
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            LayoutItem item = (LayoutItem)iterator.next();
            double anchor = ((Range)spans.get(item)).start();
            ItemFlags flags = item.flags();
            if (loopActive) {
                break;
            }

            // When neighbouring items belong to different groups, the accumulator is reset with
            // unbounded limits, keeping only its current start (horizontal) or end value as the
            // new base.
            if (lastFlags != null && lastFlags.group() != flags.group()) {
                if (horizontal) {
                    positionAccum.reset(-Double.MAX_VALUE, Double.MAX_VALUE, positionAccum.start());
                    if (loopActive) {
                        positionAccum.reset(-Double.MAX_VALUE, Double.MAX_VALUE, positionAccum.end());
                    }
                } else {
                    positionAccum.reset(-Double.MAX_VALUE, Double.MAX_VALUE, positionAccum.end());
                }
            }

            // Negative margins are clamped to zero.
            double margin = Math.max(0.0, flags.margin());
            // Always classified against Side.RIGHT, so only the LEFT/RIGHT and horizontal-side
            // rules in classifyPlacement can match here.
            int placement = this.classifyPlacement(item, side);
            double extent = item.extent();
            placed: {
                // ALIGN_END puts the item left of the anchor at anchor − extent − margin,
                // ALIGN_CENTER puts it right of the anchor at anchor + margin, and every other
                // code centres it at anchor − extent/2. Example: anchor 100, extent 30 and margin
                // 5 give 65, 105 or 85.
                if (placement == ALIGN_END) {
                    item.setPosition(anchor - extent - margin, item.y());
                    if (!loopActive) {
                        break placed;
                    }
                }

                if (placement == ALIGN_CENTER) {
                    item.setPosition(anchor + margin, item.y());
                    if (loopActive) {
                        item.setPosition(anchor - extent * 0.5, item.y());
                    }
                } else {
                    item.setPosition(anchor - extent * 0.5, item.y());
                }
            }

            Size size = item.size();
            double offset;
            if (horizontal) {
                offset = -positionAccum.gapTo(Contours.lower(size)) + clearance;
                if (loopActive) {
                    offset = Contours.upper(size).distanceTo(positionAccum) - clearance;
                }
            } else {
                offset = Contours.upper(size).distanceTo(positionAccum) - clearance;
            }

            // The contour offset moves only y; x keeps the anchor placement.
            item.setPosition(item.x(), item.y() + offset);
            if (horizontal) {
                // Adds the placed item's contour to the accumulator, so the next item of the same
                // group is stacked beyond it.
                positionAccum.addUpper(Contours.upper(size));
                farEnd = positionAccum.start();
                if (loopActive) {
                    positionAccum.addLower(Contours.lower(size));
                    farStart = positionAccum.end();
                }
            } else {
                positionAccum.addLower(Contours.lower(size));
                farStart = positionAccum.end();
            }

            lastFlags = flags;
            if (loopActive) {
                break;
            }
        }

        double top;
        // Only ALIGN_CENTER rows are shifted, by extent(key) − (farEnd + farStart)/2. Example:
        // extent 50, farStart 10 and farEnd 30 give 30; other rows keep their y.
        if (alignment == ALIGN_CENTER) {
            top = this.layoutContext.extent(this.layoutKey) - (farEnd + farStart) * 0.5;
        } else {
            top = 0.0;
        }

        iterator = items.iterator();

        while(iterator.hasNext()) {
            LayoutItem item = (LayoutItem)iterator.next();
            // The item is drawn at its absolute position and only afterwards rebased onto the
            // key's bounds origin, so draw must come before the subtraction.
            item.setPosition(item.x(), item.y() + top);
            painter.draw(item.size());
            item.setPosition(item.x() - keyBounds.x(), item.y() - keyBounds.y());
            if (loopActive) {
                break;
            }
        }

    }

    // Maps the item's flags and the given side to one of the ALIGN_* placements.
    private int classifyPlacement(LayoutItem item, Side side) {
        ItemFlags flags = item.flags();
        // Head items get ALIGN_JUSTIFY on any side.
        if (flags.isHead()) {
            return ALIGN_JUSTIFY;
        } else {
            boolean vertical = side == Side.TOP || side == Side.BOTTOM;
            boolean horizontal = side == Side.LEFT || side == Side.RIGHT;
            // ALIGN_END covers attached items that are center on LEFT or opposite on RIGHT, and
            // wrapped or flexible center items on a left or right side.
            if ((!flags.isAttached() || side != Side.LEFT || !flags.isCenter()) && (!flags.isAttached() || side != Side.RIGHT || !flags.isOpposite()) && (!flags.isWrapped() || !horizontal || !flags.isCenter()) && (!flags.isFlexible() || !horizontal || !flags.isCenter())) {
                // ALIGN_CENTER is the mirror case: attached items that are opposite on LEFT or
                // center on RIGHT, and wrapped or flexible opposite items on a left or right side.
                if ((!flags.isAttached() || side != Side.LEFT || !flags.isOpposite()) && (!flags.isAttached() || side != Side.RIGHT || !flags.isCenter()) && (!flags.isWrapped() || !horizontal || !flags.isOpposite()) && (!flags.isFlexible() || !horizontal || !flags.isOpposite())) {
                    // ALIGN_NONE covers attached items that are opposite on TOP or center on
                    // BOTTOM, wrapped center items and flexible opposite items on a top or bottom
                    // side.
                    if ((!flags.isAttached() || side != Side.TOP || !flags.isOpposite()) && (!flags.isAttached() || side != Side.BOTTOM || !flags.isCenter()) && (!flags.isWrapped() || !vertical || !flags.isCenter()) && (!flags.isFlexible() || !vertical || !flags.isOpposite())) {
                        // ALIGN_START covers attached items that are center on TOP or opposite on
                        // BOTTOM, wrapped opposite items and flexible center items on a top or
                        // bottom side. Everything else gets ALIGN_JUSTIFY; with Side.RIGHT, an
                        // item with no matching flag gets JUSTIFY.
                        return (!flags.isAttached() || side != Side.TOP || !flags.isCenter()) && (!flags.isAttached() || side != Side.BOTTOM || !flags.isOpposite()) && (!flags.isWrapped() || !vertical || !flags.isOpposite()) && (!flags.isFlexible() || !vertical || !flags.isCenter()) ? ALIGN_JUSTIFY : ALIGN_START;
                    } else {
                        return ALIGN_NONE;
                    }
                } else {
                    return ALIGN_CENTER;
                }
            } else {
                return ALIGN_END;
            }
        }
    }

    /**
     * Draws the key's CONTENT-region items, whose rects are offsets from the centre of the key's
     * bounds. Example: bounds x 10 and width 40 give centerX 30, so a rect at x −5 is drawn at 25.
     * Returns without drawing when the region or the key's entry is absent.
     */
    void paintItems(Painter painter) {
        boolean loopActive = Flags.ACTIVE;
        Bounds keyBounds = this.layoutContext.bounds(this.layoutKey);
        ItemIndex primaryItems = this.layoutContext.region(LayoutRegion.CONTENT);
        if (primaryItems == null) {
            return;
        }

        LayoutItem[] items = (LayoutItem[])primaryItems.get(this.layoutKey);
        if (items == null) {
            return;
        }

        double centerX = keyBounds.x() + keyBounds.width() / 2.0;
        double centerY = keyBounds.y() + keyBounds.height() / 2.0;

        for(int i = 0; i < items.length; ++i) {
            Rect rect = items[i].size().rect();
            painter.draw(centerX + rect.x, centerY + rect.y, rect.width, rect.height);
            if (loopActive) {
                break;
            }
        }

    }

    /**
     * Draws the key's frame grown by its margins on every side, and nothing when ItemMargins.of
     * returns null. Example: frame x 20 and width 100 with left 5 and right 3 are drawn from x 15
     * with width 108.
     */
    void paintFrame(Painter painter) {
        ItemMargins margins = ItemMargins.of(this.layoutContext, this.layoutKey);
        if (margins != null) {
            Rect rect = this.layoutContext.frame(this.layoutKey);
            painter.draw(rect.x() - margins.left, rect.y() - margins.top, rect.width() + margins.left + margins.right, rect.height() + margins.top + margins.bottom);
        }

    }
}
