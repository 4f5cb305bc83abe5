/*
 * Tests OverlapRemover, which moves shown rectangles toward where a finished force layout put
 * their nodes. The layouter first runs once with a criterion that settles at once, so each node
 * has a Node2 to read, and the view's bounds are then set off from those positions. Repeated
 * pushOverlaps(preferred, factor) calls return a positive step until they reach 0. With a
 * GraphView, bounds are read and written through the bounds function for nodes of its own in the
 * node set. With a plain LayoutGraph, the node's own location moves. The constructor checks the
 * graph before the layouter.
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;
import app.graph.Node;
import app.graph.NodeSet;
import app.layout.Bounds;
import app.layout.GraphView;
import app.layout.LayoutGraph;

class OverlapRemoverTest {

	static double[] centre(Bounds bounds) {
		return new double[] { bounds.x() + bounds.width() / 2, bounds.y() + bounds.height() / 2 };
	}

	@Test
	void movesViewBoundsTowardTheirLayoutNodesByLimitedStepsUntilSettled() {
		NodeSet shown = new NodeSet();
		Map<Object, Bounds> viewBounds = new HashMap<>();
		// The view asks viewBounds for the bounds of nodes in the node set.
		GraphView view = new GraphView(shown, viewBounds::get);
		Node a = view.createNode(0, 0, 20, 20);
		Node b = view.createNode(100, 0, 20, 20);
		view.createNode(200, 0, 20, 20); // not in the node set, so not asked for its view bounds
		Node foreign = new LayoutGraph().createNode(0, 0, 20, 20);
		ForceLayouter layouter = new ForceLayouter();
		// Settles at once, so the run serves only to create the node data read below.
		layouter.setStopCriterion(new ConvergenceCriterion() {
			public boolean isSettled(LayoutContext context) {
				return true;
			}
		});
		layouter.doLayout(view);
		Node2 nodeA = layouter.nodeOf(a);
		Node2 nodeB = layouter.nodeOf(b);
		// a's rectangle is centred +30 in x and +40 in y from its node (offset minus half the 20
		// size gives the top-left), 50 away.
		viewBounds.put(a, new Bounds(nodeA.x() + 30 - 10, nodeA.y() + 40 - 10, 20, 20));
		viewBounds.put(b, new Bounds(nodeB.x() + 1 - 10, nodeB.y() - 10, 20, 20));
		// foreign belongs to another graph; though it is in the node set, its bounds stay at (500,
		// 500).
		viewBounds.put(foreign, new Bounds(500, 500, 20, 20));
		shown.add(a);
		shown.add(b);
		shown.add(foreign);
		OverlapRemover remover = new OverlapRemover(layouter, view);

		// distance 50: min(preferred 10, 50 * 0.5) along (-30, -40)
		assertEquals(10, remover.pushOverlaps(10, 0.5), 1e-9);
		assertEquals(nodeA.x() + 24, centre(viewBounds.get(a))[0], 1e-9);
		assertEquals(nodeA.y() + 32, centre(viewBounds.get(a))[1], 1e-9);
		// b's rectangle, only 1 off, is not moved by this call.
		assertEquals(nodeB.x() + 1, centre(viewBounds.get(b))[0], 1e-9);
		assertEquals(500, viewBounds.get(foreign).x());
		int calls = 1;
		while (remover.pushOverlaps(10, 0.5) > 0) calls++;
		// The loop stops at a return of 0 after fewer than 10 calls in all, with a's rectangle at
		// most 1.5 from its node.
		assertTrue(calls < 10 && Math.hypot(centre(viewBounds.get(a))[0] - nodeA.x(), centre(viewBounds.get(a))[1] - nodeA.y()) <= 1.5);


		// a plain graph moves its own rectangles
		LayoutGraph graph = new LayoutGraph();
		Node c = graph.createNode(0, 0, 20, 20);
		layouter.doLayout(graph);
		Node2 nodeC = layouter.nodeOf(c);
		// c's centre is put at (−40, −30) from its node, 50 away. The step of 10 along (40, 30) /
		// 50 is (8, 6), so x ends 32 short of the node.
		graph.setLocation(c, nodeC.x() - 40 - 10, nodeC.y() - 30 - 10);
		assertEquals(10, new OverlapRemover(layouter, graph).pushOverlaps(10, 0.5), 1e-9);
		assertEquals(nodeC.x() - 32 - 10, graph.xOf(c), 1e-9);
	}

	@Test
	void rejectsAMissingGraphBeforeAMissingLayouter() {
		// With both arguments null, the message names the graph, the second argument, first.
		assertEquals("LayoutGraph must not be null",
			assertThrows(IllegalArgumentException.class, () -> new OverlapRemover(null, null)).getMessage());
		assertEquals("Layouter must not be null",
			assertThrows(IllegalArgumentException.class, () -> new OverlapRemover(null, new LayoutGraph())).getMessage());
	}
}
