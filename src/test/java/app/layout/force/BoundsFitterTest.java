package app.layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.geom.Rectangle2D;
import org.junit.jupiter.api.Test;
import app.graph.Node;
import app.layout.LayoutGraph;

class BoundsFitterTest {

	static void assertCentre(LayoutState state, Node node, double x, double y) {
		assertEquals(x, state.nodeInfo(node).x(), 1e-9);
		assertEquals(y, state.nodeInfo(node).y(), 1e-9);
	}

	@Test
	void shrinksTowardTheCentreThenMovesIntoTheRectangleLeavingWeightOneNodesOut() {
		LayoutGraph graph = new LayoutGraph();
		Node a = graph.createNode(-90, -10, 20, 20);
		Node b = graph.createNode(270, -10, 20, 20);
		Node heavy = graph.createNode(4990, 4990, 20, 20);
		LayoutState state = new LayoutState(graph, 80);
		state.nodeInfo(heavy).setWeight(1.0);
		new BoundsFitter(new Rectangle2D.Double(1000, 0, 200, 200)).apply(null, state);
		// 180 from the centre 100 with room 90: factor 0.5 gives x 10 and 190, then shifted by (1000, 100)
		assertCentre(state, a, 1010, 100);
		assertCentre(state, b, 1190, 100);
		assertCentre(state, heavy, 5000, 5000);
		assertEquals(3, graph.nodeCount());
	}

	@Test
	void leavesALayoutInsideTheRectangleOrWithANodeTooLargeAsItWas() {
		LayoutGraph graph = new LayoutGraph();
		Node a = graph.createNode(1010, 10, 20, 20);
		Node b = graph.createNode(1050, 50, 20, 20);
		LayoutState state = new LayoutState(graph, 80);
		new BoundsFitter(new Rectangle2D.Double(1000, 0, 200, 200)).apply(null, state);
		assertCentre(state, a, 1020, 20);
		assertCentre(state, b, 1060, 60);

		Node wide = graph.createNode(-5000, 0, 300, 20);
		state = new LayoutState(graph, 80);
		new BoundsFitter(new Rectangle2D.Double(0, 0, 200, 200)).apply(null, state);
		assertCentre(state, a, 1020, 20);
		assertCentre(state, wide, -4850, 10);
	}
}
