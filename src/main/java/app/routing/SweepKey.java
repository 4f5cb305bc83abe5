/*
 * A key of IntervalSweeper's sweep tree: the edge above owns the interval from this position up
 * to the next key. Keys sort by position.
 */
package app.routing;

import app.base.Edge;

final class SweepKey implements Comparable<SweepKey> {
    final double position;
    final Edge above;
    final Edge below;

    SweepKey(double position, Edge above, Edge below) {
        this.position = position;
        this.above = above;
        this.below = below;
    }

    @Override
    public int compareTo(SweepKey other) {
        return Double.compare(position, other.position);
    }
}
