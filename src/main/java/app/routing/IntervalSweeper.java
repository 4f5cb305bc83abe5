/*
 * Sweeps the bounding boxes of a set of edges along one axis and reports, through emitSegment, the
 * stretches where a starting edge meets an edge recorded in a sorted sweep tree. Each kept box
 * produces a start event and an end event, and the events are sorted before the sweep. The tree
 * holds keys whose positions split the span into intervals, each key naming the edge that owns the
 * interval up to the next key. Start events only read the tree, while the other events rewrite
 * ownership of their span.
 */
package app.routing;

import app.base.Edge;
import app.layout.Bounds;
import app.layout.LayoutContext;
import app.util.MathUtil;
import app.util.SweepTree;
import app.util.TreeNode;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

abstract class IntervalSweeper {
    /**
     * horizontal picks the axis: true sweeps along x and carries each box's y extent, false does
     * the reverse. A null rectangle2D keeps every edge; otherwise edges whose bounds miss it are
     * skipped.
     */
    public void sweep(LayoutContext layoutContext, Collection edges, Rectangle2D rectangle2D, boolean horizontal) {
        boolean enabled = EdgeRealizer.enabled;
        ArrayList events = new ArrayList(edges.size() * 2);
        Iterator edgeIterator = edges.iterator();
        Edge edge;
        while (true) {
            if (edgeIterator.hasNext()) {
                edge = (Edge) edgeIterator.next();
                Bounds bounds = layoutContext.boundsOf(edge);
                if (enabled) {
                    break;
                }
                if (rectangle2D != null && !rectangle2D.intersects(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight())) {
                    continue;
                }
                double position;
                double end;
                double rangeMin;
                double rangeMax;
                if (horizontal) {
                    position = bounds.getX();
                    end = position + bounds.getWidth();
                    rangeMin = bounds.getY();
                    rangeMax = rangeMin + bounds.getHeight();
                } else {
                    position = bounds.getY();
                    end = position + bounds.getHeight();
                    rangeMin = bounds.getX();
                    rangeMax = rangeMin + bounds.getWidth();
                }
                // Both events carry the same cross-axis extent, so the list ends up with exactly
                // two entries per kept edge.
                events.add(new SweepEvent(position, edge, true, rangeMin, rangeMax));
                events.add(new SweepEvent(end, edge, false, rangeMin, rangeMax));
                if (!enabled) {
                    continue;
                }
            }
            MathUtil.sort(events, null);
            break;
        }
        SweepTree sweepTree = new SweepTree();
        // The sentinel keys at the lowest and highest double values ensure that every lookup finds
        // a node and that next() on any real key is non-null.
        sweepTree.add(new SweepKey(-Double.MAX_VALUE, null, null));
        sweepTree.add(new SweepKey(Double.MAX_VALUE, null, null));
        Iterator eventIterator = events.iterator();
        while (eventIterator.hasNext()) {
            SweepEvent sweepEvent = (SweepEvent) eventIterator.next();
            SweepKey startKey = new SweepKey(sweepEvent.position, sweepEvent.edge, null);
            TreeNode startNode = sweepTree.find(startKey);
            if (sweepEvent.start) {
                // report every covered interval below the event's end
                TreeNode current = startNode;
                while (current != null && ((SweepKey) current.value()).position < sweepEvent.end) {
                    SweepKey sweepKey = (SweepKey) current.value();
                    if (sweepKey.above != null) {
                        // The reported stretch is the overlap of the event's span and the key's
                        // interval. For example, an event spanning 2 to 10 against a key at 0
                        // owned by edge A, whose next key is at 5, gives A from 2 to 5.
                        double from = Math.max(sweepEvent.position, sweepKey.position);
                        double to = Math.min(sweepEvent.end, ((SweepKey) current.next().value()).position);
                        emitSegment(sweepEvent.edge, sweepKey.above, horizontal, from, to);
                    }
                    current = current.next();
                }
                continue;
            }
            // Here the span is claimed by this event's edge. One key at the span start names the
            // edge, and another key at the span end restores the edge found at the end point, so
            // the range beyond the span keeps its previous owner.
            TreeNode endNode = sweepTree.find(new SweepKey(sweepEvent.end, sweepEvent.edge, null));
            Edge above = ((SweepKey) endNode.value()).above;
            TreeNode startInserted = sweepTree.insertAfter(startNode, startKey);
            // If both lookups hit the same node, the end key must go after the newly inserted
            // start key to keep the keys in order.
            if (startNode == endNode) {
                endNode = startInserted;
            }
            TreeNode endInserted = sweepTree.insertAfter(endNode, new SweepKey(sweepEvent.end, above, null));
            // Keys left strictly between the two new keys are removed, because the whole span now
            // has a single owner.
            if (startInserted.next() != endInserted) {
                sweepTree.removeRange(startInserted.next(), endInserted.prev());
                if (enabled) {
                    return;
                }
            }
        }
    }

    protected abstract void emitSegment(Edge first, Edge second, boolean horizontal, double from, double to);
}
