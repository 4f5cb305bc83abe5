/*
 * Runs the full ForceLayouter on small graphs and checks how its stop criterion ends the run. A
 * four-node path a-b-c-d is started with all nodes on one spot or at the corners of a 2000 square.
 * It must settle in a moderate number of rounds, with each one-hop pair closer than pairs further
 * apart along the path. A star of fifteen leaves must settle below a limit of 1000 rounds. A limit
 * of 3 must stop the run at iteration 3, after which computeRatio reports 1.0. Steps added with
 * addStep capture the LayoutContext, so the last iteration can be read after doLayout returns.
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import app.graph.Node;
import app.layout.LayoutGraph;

class ForceLayouterTest {

	static double distance(LayoutGraph graph, Node a, Node b) {
		// Measures between top-left corners; every node here is 20 × 20, so this equals the
		// distance between centres.
		return Math.hypot(graph.xOf(a) - graph.xOf(b), graph.yOf(a) - graph.yOf(b));
	}

	@Test
	void laysOutAPathStartedOnTopOfEachOtherOrFarApartUntilSettled() {
		// With spread 0 all four nodes start on the same spot and must be pulled apart. With 2000
		// they sit at the corners of a square, so the edge b-c starts as a diagonal.
		for (double spread : new double[] { 0, 2000 }) {
			LayoutGraph graph = new LayoutGraph();
			Node a = graph.createNode(0, 0, 20, 20);
			Node b = graph.createNode(spread, 0, 20, 20);
			Node c = graph.createNode(0, spread, 20, 20);
			Node d = graph.createNode(spread, spread, 20, 20);
			graph.createEdge(a, b);
			graph.createEdge(b, c);
			graph.createEdge(c, d);
			ConvergenceCriterion criterion = new ConvergenceCriterion();
			List<Double> progress = new ArrayList<>();
			ForceLayouter layouter = new ForceLayouter();
			// Delegates to a real ConvergenceCriterion but records its ratio on every round that
			// is not yet settled, so progress.size() counts the unsettled rounds.
			layouter.setStopCriterion(new StopCriterion() {
				public boolean isSettled(LayoutContext context) {
					if (criterion.isSettled(context)) return true;
					progress.add(criterion.computeRatio(context));
					return false;
				}

				public double computeRatio(LayoutContext context) {
					return criterion.computeRatio(context);
				}
			});
			layouter.doLayout(graph);

			// Between 6 and 199 unsettled rounds: enough to show the run really iterated, and few
			// enough to show it converged.
			assertTrue(progress.size() > 5 && progress.size() < 200);
			// While unsettled, the ratio must stay in [0, 1), so full progress is reached only on
			// settling.
			assertTrue(progress.stream().allMatch(p -> p >= 0 && p < 1));
			// Neighbours must end more than one node width apart, and each pair one hop apart must
			// be closer than a pair two or three hops apart.
			assertTrue(distance(graph, a, b) > 20 && distance(graph, a, b) < distance(graph, a, c));
			assertTrue(distance(graph, b, c) < distance(graph, b, d) && distance(graph, c, d) < distance(graph, a, d));
			assertTrue(distance(graph, a, b) < 200 && distance(graph, a, d) < 600);
		}
	}

	@Test
	void aHubOfFifteenEdgesComesToRest() {
		LayoutGraph graph = new LayoutGraph();
		Node hub = graph.createNode(0, 0, 20, 20);
		// Leaves sit 300 from the hub at angles of 0 to 14 radians, so they wrap more than twice
		// around the circle and are unevenly spaced.
		for (int i = 0; i < 15; i++) graph.createEdge(hub, graph.createNode(300 * Math.cos(i), 300 * Math.sin(i), 20, 20));
		ConvergenceCriterion criterion = new ConvergenceCriterion();
		criterion.setMaxCount(1000);
		LayoutContext[] run = new LayoutContext[1];
		ForceLayouter layouter = new ForceLayouter();
		// The step runs each round and keeps the latest context, so run[0].getIteration() is the
		// round the run ended on.
		layouter.addStep((context, state) -> run[0] = context);
		layouter.setStopCriterion(criterion);
		layouter.doLayout(graph);
		assertTrue(run[0].getIteration() < 1000);
	}

	@Test
	void iterationLimitStopsTheRunAndThenReportsFullProgress() {
		LayoutGraph graph = new LayoutGraph();
		for (int i = 0; i < 3; i++) graph.createNode(0, 0, 20, 20);
		ConvergenceCriterion criterion = new ConvergenceCriterion();
		criterion.setMaxCount(3);
		LayoutContext[] run = new LayoutContext[1];
		ForceLayouter layouter = new ForceLayouter();
		layouter.addStep((context, state) -> run[0] = context);
		layouter.setStopCriterion(criterion);
		layouter.doLayout(graph);
		// The limit of 3 ends the run at iteration 3, and for that context computeRatio then
		// reports full progress, 1.0.
		assertEquals(3, run[0].getIteration());
		assertEquals(1.0, criterion.computeRatio(run[0]));
	}
}
