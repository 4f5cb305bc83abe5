package app.routing;

import app.base.Edge;

/**
 * Found by EdgeRouter's sweep: the box of first starts where the box of second lies before it
 * along the axis (x when horizontal, else y), over the stretch from..to across that axis.
 */
public record EdgeMeet(Edge first, Edge second, boolean horizontal, double from, double to) {
}
