package app.routing;

import app.base.EdgeCursor;
import app.graph.GraphEdge;
import app.graph.GraphNode;
import app.layout.Bounds;
import app.layout.LayoutAlgorithm;
import app.layout.LayoutContext;
import app.layout.routing.core.RoutingAlgorithm;

import java.awt.geom.Point2D;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Deque;
import java.util.List;

/**
 * Routes the edges that enter the children of a group node of the layout context's hierarchy
 * from outside that group. It works through its task list, last task first, until none is left:
 * an EdgeInserter for each node with children, the deepest last, and the EdgeBinding and
 * PendingEdges tasks that those queue. Each bound edge gets a route from its source's centre with
 * one bend to its target's centre, and the box of that route; then the boxes are swept along both
 * axes to find where the routed edges meet.
 */
public class EdgeRouter implements RoutingAlgorithm {
    LayoutContext graph;
    LayoutContext hierarchy;
    private GraphNode root;
    final BitSet visited = new BitSet();
    final Deque<GraphEdge> pending = new ArrayDeque<>();
    final List<GraphEdge> edges = new ArrayList<>();
    final List<EdgeSource> tasks = new ArrayList<>();
    private final List<GraphEdge> routed = new ArrayList<>();
    private final MeetSweeper sweeper = new MeetSweeper();

    static GraphNode rootOf(EdgeRouter router) {
        return router.root;
    }

    /** Returns a layout stage that runs this router. */
    public LayoutAlgorithm asLayoutStage() {
        return new RoutingLayoutStage(this);
    }

    /** Returns where the edges routed by the last run meet. */
    public List<EdgeMeet> getMeets() {
        return sweeper.meets;
    }

    @Override
    public void doLayout(LayoutContext layoutContext) {
        graph = layoutContext;
        hierarchy = layoutContext;
        root = layoutContext.getRoot();
        visited.clear();
        routed.clear();
        sweeper.meets.clear();
        addInserters(root);
        while (!tasks.isEmpty()) {
            // an edge handed over is taken over before any task goes on
            if (!pending.isEmpty()) {
                edges.add(pending.poll());
                continue;
            }
            EdgeSource task = tasks.get(tasks.size() - 1);
            if (task.hasMore()) {
                tasks.remove(task);
            }
        }
        sweeper.sweep(layoutContext, routed, null, true);
        sweeper.sweep(layoutContext, routed, null, false);
    }

    private void addInserters(GraphNode node) {
        EdgeCursor children = graph.cursorFor(node);
        if (children.hasNext()) {
            tasks.add(new EdgeInserter(this, node));
        }
        for (; children.hasNext(); children.next()) {
            addInserters(children.current());
        }
    }

    void enqueue(GraphEdge edge) {
        pending.add(edge);
    }

    void route(GraphEdge edge) {
        Point2D s = center(graph.boundsOf(edge.source()));
        Point2D t = center(graph.boundsOf(edge.target()));
        graph.setRoute(edge, List.of(s, new Point2D.Double(t.getX(), s.getY()), t));
        graph.setBounds(edge, new Bounds(Math.min(s.getX(), t.getX()), Math.min(s.getY(), t.getY()),
                Math.abs(t.getX() - s.getX()), Math.abs(t.getY() - s.getY())));
        routed.add(edge);
    }

    private static Point2D center(Bounds bounds) {
        return new Point2D.Double(bounds.getX() + bounds.getWidth() / 2, bounds.getY() + bounds.getHeight() / 2);
    }
}
