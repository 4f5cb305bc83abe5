/*
 * Tests the single forces a ForceLayouter combines, mostly by calling computeDisplacement directly
 * on a freshly built LayoutState and comparing the vector it returns. The forces covered are edge
 * attraction in three modes, repulsion from near nodes and far clusters, and the spring pull
 * between a parent and its children. Also covered are the z-flattening ScaledForce, PullForce
 * toward an anchor, the LayoutNode area force with its centring step, and per-node force lists.
 * Where a whole round is needed, moveAlone runs the test's own layouter for one iteration, and a
 * node's move equals its summed force times a step of 10. Forces and steps added to that shared
 * layouter stay for the rest of the test.
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;
import app.graph.DataMap;
import app.graph.Node;
import app.layout.LayoutGraph;

class ForcesTest {
	private final LayoutGraph graph = new LayoutGraph();
	private final ForceLayouter layouter = new ForceLayouter();

	/** A node of size 20 x 20 centered at (x, y). */
	private Node node(double x, double y) {
		return this.graph.createNode(x - 10, y - 10, 20, 20);
	}

	private LayoutContext context(double edgeLength) {
		// Gives direct computeDisplacement calls a LayoutState for the graph with the given edge
		// length, under a separate ForceLayouter that is never run.
		return new LayoutContext(new ForceLayouter(), new LayoutState(this.graph, edgeLength));
	}

	private static void assertVector(double x, double y, double z, Vector3 v) {
		assertEquals(x, v.getX(), 1e-9);
		assertEquals(y, v.getY(), 1e-9);
		assertEquals(z, v.getZ(), 1e-9);
	}

	/** Runs one round of the test's ForceLayouter with the given forces on the graph. */
	private Node2 moveAlone(Node node, Force... forces) {
		for (Force force : forces) this.layouter.addForce(force);
		// Settles as soon as the iteration count reaches 1, so a single round of forces moves the
		// nodes.
		this.layouter.setStopCriterion(new StopCriterion() {
			public boolean isSettled(LayoutContext context) {
				return context.getIteration() == 1;
			}

			public double computeRatio(LayoutContext context) {
				return 0;
			}
		});
		this.layouter.doLayout(this.graph);
		// Read after the run, so its coordinates are where that single round left the node's
		// centre.
		return this.layouter.nodeOf(node);
	}

	@Test
	void edgesAttractByModeAndSumOverEdges() {
		Node a = node(0, 0);
		Node b = node(60, 80);
		this.graph.createEdge(a, b);
		LayoutContext context = context(50);
		Node2 data = context.getState().nodeOf(a);
		DistanceWeightedForce force = new DistanceWeightedForce();
		// With edge length 50, b lies 100 away along (0.6, 0.8). Mode 1 pulls by 100 / 50 = 2,
		// mode 2 by 2² = 4 and mode 3 by 2³ = 8, each along that direction; for example, 2 × (0.6,
		// 0.8) = (1.2, 1.6).
		assertVector(1.2, 1.6, 0, force.computeDisplacement(data, context, new Vector3Impl()));
		force.setMode(2);
		assertVector(2.4, 3.2, 0, force.computeDisplacement(data, context, new Vector3Impl()));
		force.setMode(3);
		assertVector(4.8, 6.4, 0, force.computeDisplacement(data, context, new Vector3Impl()));

		this.graph.createEdge(a, node(0, -50));
		// Rebuilt so the state includes the edge just added.
		context = context(50);
		force.setMode(1);
		// The new neighbour is 50 straight below, a ratio of 50 / 50 = 1 along (0, −1). Added to
		// the first edge's (1.2, 1.6), this gives (1.2, 0.6), so the edges' contributions are
		// summed.
		assertVector(1.2, 0.6, 0, force.computeDisplacement(context.getState().nodeOf(a), context, new Vector3Impl()));
	}

	@Test
	void repulsionPushesNearNodesOneByOneAndFarClustersAsOneMass() {
		Node a = node(0, 0);
		node(30, 0);
		node(1000, 0);
		node(1000, 10);
		node(1010, 5);
		LayoutContext context = context(80);
		ForceContext repulsion = new ForceContext(80);
		repulsion.prepare(context.getState());
		Node2 data = context.getState().nodeOf(a);
		// r is half the diagonal of a 20 × 20 node, √800 / 2 ≈ 14.14. The neighbour at 30 pushes
		// alone, by 80 over the gap 30 − 2r ≈ 1.72, which is about −46.6 in x. The three nodes
		// near x 1000 act as one mass of 3 at their mean (3010 / 3, 5), pushing along that vector
		// scaled by far.
		double r = Math.sqrt(800) / 2;
		double cx = 3010 / 3.0;
		double d = Math.hypot(cx, 5);
		double far = 3 * 80 / (d - r - 15) / d;
		assertVector(-80 / (30 - 2 * r) - cx * far, -5 * far, 0, repulsion.computeDisplacement(data, context, new Vector3Impl()));

		// The delegate gets the node, the context and the displacement vector, and returns the
		// vector to use. This one fills in (7, 0, 0) whatever the node's surroundings.
		this.layouter.setRepulsionDelegate((node, c, displ) -> {
			displ.setXyz(7, 0, 0);
			return displ;
		});
		// the delegate does the repulsion's work: 7 times the step of 10
		assertEquals(70, moveAlone(a).getX(), 0.5);
	}

	@Test
	void springGathersChildrenAtAParentThatStaysWithThem() {
		Node parent = this.graph.createNode(-20, -20, 40, 40);
		Node[] children = { node(300, 0), node(-300, 0), node(0, 300) };
		// Each child is linked to the parent only through the parent map; no edges are made.
		for (Node child : children) this.graph.parentMap().put(child, parent);
		LayoutContext[] run = new LayoutContext[1];
		ForceLayouter layouter = new ForceLayouter();
		layouter.addStep((context, state) -> run[0] = context);
		layouter.doLayout(this.graph);
		// the parent is pushed by none of its children, so the springs pull them in to it
		assertTrue(run[0].getIteration() < 100);
		// The parent is 40 × 40, so its centre is its top-left plus 20.
		double x = this.graph.xOf(parent) + 20;
		double y = this.graph.yOf(parent) + 20;
		assertTrue(Math.hypot(x, y) < 80);
		// Each child started 300 from the parent's centre and must end closer.
		for (Node child : children) assertTrue(Math.hypot(this.graph.xOf(child) + 10 - x, this.graph.yOf(child) + 10 - y) < 300);
	}

	@Test
	void scaledForceTakesThePlaceOfTheZFlatteningForce() {
		LayoutGraph path = new LayoutGraph();
		Node first = path.createNode(0, 0, 20, 20);
		// Arguments are evaluated left to right, so each edge joins the previous node to the new
		// one before first moves on to it. After the loop, first is the last of five nodes spaced
		// 80 apart along x.
		for (int i = 1; i < 5; i++) path.createEdge(first, first = path.createNode(80 * i, 0, 20, 20));
		Node end = first;
		ForceLayouter layouter = new ForceLayouter();
		layouter.addForce(new ScaledForce());
		// Each round this step lifts the end node to z 10; the check below shows the added
		// ScaledForce still brings it back to about 0 by the end.
		layouter.addStep((context, state) -> state.getNode(end).position().setZ(10));
		layouter.doLayout(path);
		assertEquals(0, layouter.nodeOf(end).getZ(), 0.01);

		Node free = node(0, 0);
		Node locked = node(5000, 0);
		ScaledForce scaled = new ScaledForce();
		scaled.setScale(0.5);
		scaled.setExponent(2);
		// This step goes on the shared layouter, so it runs in the same single round as the
		// ScaledForce that moveAlone adds. It lifts free to z 10, and puts locked at z −20 and
		// locks it.
		this.layouter.addStep((context, state) -> {
			state.getNode(free).position().setZ(10);
			state.getNode(locked).position().setZ(-20);
			state.getNode(locked).setLocked(true);
		});
		// a pull of -z times 0.1 squared, times the step of 10; halved for the locked node
		assertEquals(9, moveAlone(free, scaled).getZ(), 0.01);
		assertEquals(-19, this.layouter.nodeOf(locked).getZ(), 0.01);
	}

	@Test
	void pullMovesANodeBeyondReachInThePlane() {
		Node2 moved = moveAlone(node(10, 10), new PullForce(new Vector3Impl(-14, -22, 0), 10, 30));
		// distance 40 from the anchor, reach 20: a pull of 2 toward it, times the step of 10
		assertEquals(-2, moved.getX(), 0.5);
		assertEquals(-6, moved.getY(), 0.5);

		Node node = node(6, 8);
		LayoutContext context = context(80);
		Node2 data = context.getState().nodeOf(node);
		// Three set-ups leave the passed vector (1, 1, 1) as it is: an anchor at the origin, 10
		// from the node; a second argument of 0; and a third argument of 5.
		for (PullForce idle : List.of(new PullForce(new Vector3Impl(), 10, 30), new PullForce(new Vector3Impl(100, 0, 0), 0, 30),
				new PullForce(new Vector3Impl(100, 0, 0), 10, 5))) {
			assertVector(1, 1, 1, idle.computeDisplacement(data, context, new Vector3Impl(1, 1, 1)));
		}
		// The node is 40 from (−18, −24) along (−0.6, −0.8). The pull of 2 comes back as (−1.2,
		// −1.6), with the passed z of 5 reset to 0.
		assertVector(-1.2, -1.6, 0, new PullForce(new Vector3Impl(-18, -24, 0), 10, 30).computeDisplacement(data, context, new Vector3Impl(0, 0, 5)));
	}

	@Test
	void layoutNodePushesNodesBackAndCentersTheLayout() {
		LayoutNode area = new LayoutNode(0, 0, 300, 200, 50);
		Node2 moved = moveAlone(node(10, 10), area);
		// the lower left corner region: a push of about 0.669 toward the center on both axes
		assertEquals(16.69, moved.getX(), 0.5);
		assertEquals(16.69, moved.getY(), 0.5);

		Node node = node(290, 160);
		LayoutContext context = context(80);
		Node2 corner = context.getState().nodeOf(node);
		// At (290, 160) the node is 10 from the edge x = 300 and 40 from y = 200, and only x is
		// pushed, by −0.8.
		assertVector(-0.8, 0, 0, area.computeDisplacement(corner, context, new Vector3Impl()));
		// At y 190 the node is 10 from both far edges, mirroring the (10, 10) case, so the push is
		// equal on both axes.
		corner.setY(190);
		Vector3 push = area.computeDisplacement(corner, context, new Vector3Impl());
		assertEquals(push.getX(), push.getY(), 1e-9);
		assertEquals(-0.669, push.getX(), 1e-3);
		// An area of zero width gives no push at all.
		assertVector(0, 0, 0, new LayoutNode(0, 0, 0, 200, 50).computeDisplacement(corner, context, new Vector3Impl()));

		// apply centres the state on the area's centre (150, 100) and moves every node by the same
		// shift, which is taken before the call.
		double shift = 150 - context.getState().getCenterX();
		double x = corner.getX();
		area.apply(context, context.getState());
		assertEquals(150, context.getState().getCenterX(), 1e-9);
		assertEquals(100, context.getState().getCenterY(), 1e-9);
		assertEquals(x + shift, corner.getX(), 1e-9);
	}

	@Test
	void nodeSpecificForcesRunForTheirNodeOnly() {
		Node node = node(10, 10);
		// Each step sets the vector it is handed: right gives (1, 0), and down gives (0, 20 / 10)
		// = (0, 2) for this 20-wide node.
		NodeForceStep right = (info, context, force) -> force.setXyz(1, 0, 0);
		NodeForceStep down = (info, context, force) -> force.setXyz(0, info.width() / 10, 0);
		DataMap lists = new DataMap();
		lists.put(node, List.of(right, down));
		this.graph.addDataMap(NodeForceStore.nodeForceKey, lists);
		// The node is still alone in the graph. It moves (1 + 0, 0 + 2) × 10 = (10, 20) from (10,
		// 10), so both listed steps count.
		Node2 moved = moveAlone(node);
		assertEquals(20, moved.getX(), 0.5);
		assertEquals(30, moved.getY(), 0.5);

		Node other = node(500, 500);
		LayoutContext context = context(80);
		// A node missing from the map gets a zero vector.
		assertVector(0, 0, 0, new NodeForceStore().computeDisplacement(context.getState().nodeOf(other), context, new Vector3Impl()));
	}
}
