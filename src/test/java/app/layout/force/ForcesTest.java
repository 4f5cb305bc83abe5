package app.layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
		this.layouter.setStopCriterion(new StopCriterion() {
			public boolean isSettled(LayoutContext context) {
				return context.getIteration() == 1;
			}

			public double computeRatio(LayoutContext context) {
				return 0;
			}
		});
		this.layouter.doLayout(this.graph);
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
		assertVector(1.2, 1.6, 0, force.computeDisplacement(data, context, new Vector3Impl()));
		force.setMode(2);
		assertVector(2.4, 3.2, 0, force.computeDisplacement(data, context, new Vector3Impl()));
		force.setMode(3);
		assertVector(4.8, 6.4, 0, force.computeDisplacement(data, context, new Vector3Impl()));

		this.graph.createEdge(a, node(0, -50));
		context = context(50);
		force.setMode(1);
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
		double r = Math.sqrt(800) / 2;
		double cx = 3010 / 3.0;
		double d = Math.hypot(cx, 5);
		double far = 3 * 80 / (d - r - 15) / d;
		assertVector(-80 / (30 - 2 * r) - cx * far, -5 * far, 0, repulsion.computeDisplacement(data, context, new Vector3Impl()));

		this.layouter.setRepulsionDelegate((node, c, displ) -> {
			displ.setXyz(7, 0, 0);
			return displ;
		});
		// the delegate does the repulsion's work: 7 times the step of 10
		assertEquals(70, moveAlone(a).getX(), 0.5);
	}

	@Test
	void springPullsTowardAnUnfixedParentBeyondHalfItsSize() {
		Node child = node(0, 0);
		Node parent = this.graph.createNode(80, -20, 40, 40);
		LayoutContext context = context(80);
		Node2 data = context.getState().nodeOf(child);
		data.setParent(context.getState().getNode(parent));
		assertVector(4, 0, 0, new SpringForce().computeDisplacement(data, context, new Vector3Impl()));
		context.getState().getNodeData(parent).setFixed(true);
		assertVector(0, 0, 0, new SpringForce().computeDisplacement(data, context, new Vector3Impl()));
	}

	@Test
	void powerForceFlattensZAndScaledForceScalesLockedNodesOnly() {
		Node node = node(0, 0);
		LayoutContext context = context(80);
		Node2 data = context.getState().nodeOf(node);
		data.position().setZ(10);
		context.setScale(0.5);
		PowerForce power = PowerForce.create(false);
		power.setExponent(2);
		assertVector(1, 2, -2.5, power.computeDisplacement(data, context, new Vector3Impl(1, 2, 0)));

		ScaledForce scaled = (ScaledForce) PowerForce.create(true);
		scaled.setScale(3);
		assertVector(0, 0, -5, scaled.computeDisplacement(data, context, new Vector3Impl()));
		data.setLocked(true);
		assertVector(0, 0, -15, scaled.computeDisplacement(data, context, new Vector3Impl()));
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
		for (PullForce idle : List.of(new PullForce(new Vector3Impl(), 10, 30), new PullForce(new Vector3Impl(100, 0, 0), 0, 30),
				new PullForce(new Vector3Impl(100, 0, 0), 10, 5))) {
			assertVector(1, 1, 1, idle.computeDisplacement(data, context, new Vector3Impl(1, 1, 1)));
		}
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
		assertVector(-0.8, 0, 0, area.computeDisplacement(corner, context, new Vector3Impl()));
		corner.setY(190);
		Vector3 push = area.computeDisplacement(corner, context, new Vector3Impl());
		assertEquals(push.getX(), push.getY(), 1e-9);
		assertEquals(-0.669, push.getX(), 1e-3);
		assertVector(0, 0, 0, new LayoutNode(0, 0, 0, 200, 50).computeDisplacement(corner, context, new Vector3Impl()));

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
		NodeForceStep right = (info, context, force) -> force.setXyz(1, 0, 0);
		NodeForceStep down = (info, context, force) -> force.setXyz(0, info.width() / 10, 0);
		DataMap lists = new DataMap();
		lists.put(node, List.of(right, down));
		this.graph.addDataMap(NodeForceStore.nodeForceKey, lists);
		Node2 moved = moveAlone(node);
		assertEquals(20, moved.getX(), 0.5);
		assertEquals(30, moved.getY(), 0.5);

		Node other = node(500, 500);
		LayoutContext context = context(80);
		assertVector(0, 0, 0, new NodeForceStore().computeDisplacement(context.getState().nodeOf(other), context, new Vector3Impl()));
	}
}
