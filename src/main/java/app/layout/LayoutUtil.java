package app.layout;

import app.graph.GraphEdge;

import java.awt.geom.Point2D;
import java.util.List;

public final class LayoutUtil {
    private LayoutUtil() {
    }

    /** Places the edge's label at the middle of the middle segment of its route. */
    public static void updateEdge(LayoutContext context, GraphEdge edge) {
        List<Point2D> route = context.getRoute(edge);
        if (route == null || route.isEmpty()) {
            return;
        }
        int i = (route.size() - 1) / 2;
        Point2D p = route.get(i);
        Point2D q = route.get(Math.min(i + 1, route.size() - 1));
        context.setLabel(edge, new Point2D.Double((p.getX() + q.getX()) / 2, (p.getY() + q.getY()) / 2));
    }
}
