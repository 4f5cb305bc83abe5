/*
 * The IntervalSweeper of EdgeRouter: keeps each reported stretch as an EdgeMeet.
 */
package app.routing;

import app.base.Edge;

import java.util.ArrayList;
import java.util.List;

final class MeetSweeper extends IntervalSweeper {
    final List<EdgeMeet> meets = new ArrayList<>();

    @Override
    protected void emitSegment(Edge first, Edge second, boolean horizontal, double from, double to) {
        meets.add(new EdgeMeet(first, second, horizontal, from, to));
    }
}
