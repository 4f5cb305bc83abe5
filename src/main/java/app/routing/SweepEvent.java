/*
 * Where an edge's box starts or ends along the sweep axis, with the box's extent across that axis
 * (position to end). Events sort along the axis, ends before starts at the same coordinate.
 */
package app.routing;

import app.base.Edge;

final class SweepEvent implements Comparable<SweepEvent> {
    final double coordinate;
    final Edge edge;
    final boolean start;
    final double position;
    final double end;

    SweepEvent(double coordinate, Edge edge, boolean start, double position, double end) {
        this.coordinate = coordinate;
        this.edge = edge;
        this.start = start;
        this.position = position;
        this.end = end;
    }

    @Override
    public int compareTo(SweepEvent other) {
        int order = Double.compare(coordinate, other.coordinate);
        return order != 0 ? order : Boolean.compare(start, other.start);
    }
}
