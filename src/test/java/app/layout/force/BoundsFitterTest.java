/*
 * Checks BoundsFitter when it runs as the last step of a ForceLayouter. A layout that sticks out
 * of the rectangle is shrunk about its centre and then shifted into the rectangle, and a node
 * given weight 1.0 keeps its place. A layout already inside the rectangle, or one holding a node
 * wider than the rectangle, is left alone. The fit helper puts any extra steps ahead of the fitter
 * and sets a stop criterion whose negative maximum lets no force round run, so only the steps act.
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.geom.Rectangle2D;
import org.junit.jupiter.api.Test;
import app.graph.Node;
import app.layout.LayoutGraph;

class BoundsFitterTest {

	/** Runs the steps and the fitter, then no round: the nodes are only shaken by up to half a unit. */
	static void fit(LayoutGraph graph, Rectangle2D.Double bounds, ForceApplier... steps) {
		ForceLayouter layouter = new ForceLayouter();
		for (ForceApplier step : steps) layouter.addStep(step);
		layouter.addStep(new BoundsFitter(bounds));
		ConvergenceCriterion noRound = new ConvergenceCriterion();
		// A maximum count of −1 lets no force round run, so the positions checked are the ones the
		// steps and the fitter leave.
		noRound.setMaxCount(-1);
		layouter.setStopCriterion(noRound);
		layouter.doLayout(graph);
	}

	static void assertCentre(LayoutGraph graph, Node node, double x, double y) {
		// Centres are the top-left plus half the size, and the tolerance of 1 absorbs the shake of
		// up to half a unit.
		assertEquals(x, graph.xOf(node) + graph.widthOf(node) / 2, 1);
		assertEquals(y, graph.yOf(node) + graph.heightOf(node) / 2, 1);
	}

	@Test
	void shrinksTowardTheCentreThenMovesIntoTheRectangleLeavingWeightOneNodesOut() {
		LayoutGraph graph = new LayoutGraph();
		Node a = graph.createNode(-90, -10, 20, 20);
		Node b = graph.createNode(270, -10, 20, 20);
		Node heavy = graph.createNode(4990, 4990, 20, 20);
		// The weight step is added ahead of the fitter, so the heavy node already has weight 1.0
		// when fitting runs. It then stays at centre (5000, 5000), and the centre 100 used below
		// comes from a and b alone.
		fit(graph, new Rectangle2D.Double(1000, 0, 200, 200), (context, state) -> state.nodeInfo(heavy).setWeight(1.0));
		// 180 from the centre 100 with room 90: factor 0.5 gives x 10 and 190, then shifted by (1000, 100)
		assertCentre(graph, a, 1010, 100);
		assertCentre(graph, b, 1190, 100);
		assertCentre(graph, heavy, 5000, 5000);
		// Fitting moves nodes but adds or removes none.
		assertEquals(3, graph.nodeCount());
	}

	@Test
	void leavesALayoutInsideTheRectangleOrWithANodeTooLargeAsItWas() {
		LayoutGraph graph = new LayoutGraph();
		Node a = graph.createNode(1010, 10, 20, 20);
		Node b = graph.createNode(1050, 50, 20, 20);
		fit(graph, new Rectangle2D.Double(1000, 0, 200, 200));
		assertCentre(graph, a, 1020, 20);
		assertCentre(graph, b, 1060, 60);

		// The new node is 300 wide, more than the rectangle's 200, so nothing moves. This holds
		// even for a, centred at (1020, 20) far outside (0, 0, 200, 200), and for the wide node,
		// whose centre stays at −5000 + 150 = −4850.
		Node wide = graph.createNode(-5000, 0, 300, 20);
		fit(graph, new Rectangle2D.Double(0, 0, 200, 200));
		assertCentre(graph, a, 1020, 20);
		assertCentre(graph, wide, -4850, 10);
	}
}
