/*
 * Covers edge routing. EdgeRouter routes only edges that reach into a group from outside, here as
 * a polyline between node centres. Run through asLayoutStage, it sees a hook provider that marks
 * edges whose label descriptor asks for an update after routing. The hook is removed afterwards,
 * and marked edges get a label. MeetSweeper finds where boxes meet along one axis. GraphCopier,
 * with a custom context, shows the order of its callbacks and that values set on originals reach
 * their copies.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import app.base.Edge;
import app.base.Node;
import app.graph.GraphEdge;
import app.graph.GraphNode;
import app.graph.ValueProvider;
import app.layout.Bounds;
import app.layout.LayoutContext;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class EdgeRouterTest {
    // root holds group g and node t; g holds a and b
    private final LayoutContext context = new LayoutContext();
    /**
     * Field initialisers run in order, so context, declared first, exists before the nodes and
     * edges below are made in it, and g is made before its children a and b.
     */
    private final GraphNode g = context.createNode(context.getRoot());
    private final GraphNode t = node(context.getRoot(), 100, 0);
    private final GraphNode a = node(g, 0, 100);
    private final GraphNode b = node(g, 50, 100);
    private final GraphEdge fromRoot = context.createEdge(t, a);
    private final GraphEdge sibling = context.createEdge(b, a);
    private final GraphEdge selfLoop = context.createEdge(a, a);
    private final GraphEdge fromVisited = context.createEdge(a, t);

    /**
     * Every node gets a 10 × 10 box, so its centre is its corner plus 5.
     */
    private GraphNode node(GraphNode parent, double x, double y) {
        GraphNode node = context.createNode(parent);
        context.setBounds(node, new Bounds(x, y, 10, 10));
        return node;
    }

    @Test
    void routesOnlyEdgesFromOutsideTheGroup() {
        new EdgeRouter().doLayout(context);
        // The route runs from t's centre (105, 5) across to x 5, then down to a's centre (5, 105).
        assertEquals(List.of(new Point2D.Double(105, 5), new Point2D.Double(5, 5), new Point2D.Double(5, 105)),
                context.getRoute(fromRoot));
        // a sibling's edge, a self-loop and an edge from a visited group get no route
        assertNull(context.getRoute(sibling));
        assertNull(context.getRoute(selfLoop));
        assertNull(context.getRoute(fromVisited));
    }

    @Test
    void stageRegistersHookWhileRoutingAndUpdatesMarkedEdges() {
        GraphEdge unmarked = context.createEdge(t, b);
        // Only fromRoot's descriptor is UPDATE_AFTER_ROUTING; unmarked gets null.
        ValueProvider descriptor = edge -> edge == fromRoot ? LayoutKeys.UPDATE_AFTER_ROUTING : null;
        context.addDataProvider(LayoutKeys.EDGE_LABEL_DESCRIPTOR_KEY, descriptor);
        List<Object> seen = new ArrayList<>();
        // The override reads the hook during routing and then routes as usual; the filled seen
        // list shows asLayoutStage calls this overridden doLayout.
        new EdgeRouter() {
            @Override
            public void doLayout(LayoutContext layoutContext) {
                ValueProvider hook = layoutContext.getDataProvider(LayoutKeys.HOOK_KEY);
                seen.add(hook.get(fromRoot));
                seen.add(hook.get(unmarked));
                super.doLayout(layoutContext);
            }
        }.asLayoutStage().doLayout(context);
        assertEquals(List.of(true, false), seen);
        // The hook provider is gone once the stage is done.
        assertNull(context.getDataProvider(LayoutKeys.HOOK_KEY));
        // (5, 55) is the middle of the route's last segment, (5, 5) to (5, 105); unmarked gets no
        // label.
        assertEquals(new Point2D.Double(5, 55), context.labelOf(fromRoot));
        assertNull(context.labelOf(unmarked));
    }

    private List<EdgeMeet> sweep(Rectangle2D clip, boolean horizontal, Edge... boxes) {
        MeetSweeper sweeper = new MeetSweeper();
        sweeper.sweep(context, List.of(boxes), clip, horizontal);
        return sweeper.meets;
    }

    private Edge box(double x, double y, double width, double height) {
        // Boxes are edges with no ends, used only for their bounds.
        Edge edge = new Edge(null, null);
        context.setBounds(edge, new Bounds(x, y, width, height));
        return edge;
    }

    @Test
    void sweepFindsTheStretchWhereAStartingBoxMeetsTheOwner() {
        Edge owner = box(0, 0, 1, 5);
        Edge starting = box(3, 2, 1, 8);
        // Sweeping with horizontal true, owner spans y 0 to 5 and starting spans y 2 to 10, so
        // they meet from 2 to 5.
        assertEquals(List.of(new EdgeMeet(starting, owner, true, 2, 5)), sweep(null, true, owner, starting));
        // across the other axis the boxes never follow one another, and a clip can drop a box
        assertEquals(List.of(), sweep(null, false, owner, starting));
        assertEquals(List.of(), sweep(new Rectangle2D.Double(2, 0, 9, 20), true, owner, starting));
    }

    @Test
    void sweepGivesTheSpanToTheEdgeThatEndsLast() {
        Edge first = box(0, 0, 1, 5);
        Edge second = box(1.5, 3, 0.5, 5);
        Edge starting = box(3, 2, 1, 8);
        // Between y 3 and 5, both first and second lie beside starting. second ends at 8 and first
        // at 5, so that span goes to second, and starting's meet with first is cut to 2 to 3.
        assertEquals(List.of(new EdgeMeet(second, first, true, 3, 5), new EdgeMeet(starting, first, true, 2, 3),
                new EdgeMeet(starting, second, true, 3, 8)), sweep(null, true, first, second, starting));
    }

    @Test
    void copyCarriesTheCopiersValuesAfterTheContextsState() {
        Graph graph = new Graph();
        Node source = graph.createNode();
        Edge edge = graph.createEdge(source, graph.createNode());
        List<String> calls = new ArrayList<>();
        GraphCopier[] copier = new GraphCopier[1];
        // The copier is kept in an array so the context, made before the copier exists, can reach
        // it.
        copier[0] = new GraphCopier(new GraphCopier.DefaultContext() {
            public Graph getGraph() {
                calls.add("graph");
                return super.getGraph();
            }

            // copyGraph does nothing here, yet the copy still gets both nodes and the edge,
            // through mapNode and mapEdge.
            public void copyGraph(Graph from, Graph to) {
                calls.add("copyGraph");
            }

            public Node mapNode(Graph graph, Node node) {
                calls.add("node");
                return super.mapNode(graph, node);
            }

            public Edge mapEdge(Graph graph, Node source, Node target, Edge edge) {
                calls.add("edge");
                return super.mapEdge(graph, source, target, edge);
            }

            public void copyGraphState(Graph from, Graph to, Map nodeMap, Map edgeMap) {
                calls.add("state " + copier[0].getValue(nodeMap.get(source)));
            }
        });
        copier[0].setValue(source, "s");
        copier[0].setValue(edge, "e");
        Graph copy = copier[0].copy(graph);
        // State copying comes after every node and edge is mapped. At that point the copied source
        // has no value yet ("state null"), so values are carried over only after the state.
        assertEquals(List.of("graph", "copyGraph", "node", "node", "edge", "state null"), calls);
        Edge copied = copy.edges().get(0);
        // The copied edge's source is the first copied node.
        assertEquals(copy.nodes().get(0), copied.source());
        assertEquals("s", copier[0].getValue(copied.source()));
        assertEquals("e", copier[0].getValue(copied));
        // The target had no value set, so its copy has none.
        assertNull(copier[0].getValue(copied.target()));
    }
}
