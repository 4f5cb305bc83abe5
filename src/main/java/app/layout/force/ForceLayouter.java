/*
 * Lays out a LayoutGraph with forces. doLayout makes the LayoutState and LayoutContext, runs the
 * steps once, and then moves the nodes round by round until the stop criterion (a
 * ConvergenceCriterion unless one is set) is settled. The first steps fix the content of fixed
 * groups (FixedGrouping) and size the group nodes (GroupingSupport). In each round each node that
 * is not fixed moves by the sum of its forces' displacements plus the repulsion, times STEP and at
 * most one edge length a round; from round 100 on STEP cools by 100 / round, so that a node with
 * many edges, which overshoots at the full step, comes to rest. The context's scale is 1 / STEP, so a force that scales a length
 * by it moves by that length. The nodes start from their centers, shaken by up to half a unit so
 * that nodes on top of each other can part, and the x-y centers are written back at the end.
 */
package app.layout.force;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import app.graph.DataMap;
import app.layout.LayoutGraph;

public class ForceLayouter {
	private final double edgeLength = 80.0D;
	private final double nodeSize = 30.0D;
	private static final double STEP = 10.0D;
	final List<Force> forces = new ArrayList<>();
	private final List<ForceApplier> steps = new ArrayList<>();
	final GroupingSupport grouping = new GroupingSupport();
	private final ForceContext repulsion = new ForceContext(this.edgeLength);
	private StopCriterion stopCriterion;
	private LayoutState state;
	private long startTime;

	public ForceLayouter() {
		this.forces.add(new DistanceWeightedForce());
		this.forces.add(new SpringForce());
		this.forces.add(PowerForce.create(false));
		this.forces.add(new NodeForceStore());
		this.steps.add(new FixedGrouping().listener);
		this.steps.add(this.grouping);
	}

	/**
	 * Adds a force to the run; a PowerForce (such as a ScaledForce) takes the place of the built-in
	 * one that flattens the layout to z = 0.
	 */
	public void addForce(Force force) {
		if (force instanceof PowerForce) this.forces.removeIf(f -> f instanceof PowerForce);
		this.forces.add(force);
	}

	public void addStep(ForceApplier step) {
		this.steps.add(step);
	}

	/**
	 * Hands the graph, at the start of each run, node-specific forces: a list of NodeForceSteps
	 * per node.
	 */
	public void setNodeForces(DataMap forces) {
		this.steps.add(new GraphSetup(forces).step);
	}

	/**
	 * Hands the repulsion's work to the given force (DelegatingForce); null restores the own one.
	 */
	public void setRepulsionDelegate(Force delegate) {
		this.repulsion.setDelegate(delegate);
	}

	public void setStopCriterion(StopCriterion stopCriterion) {
		this.stopCriterion = stopCriterion;
	}

	public double getEdgeLength() {
		return this.edgeLength;
	}

	public double getNodeSize() {
		return this.nodeSize;
	}

	public long getElapsedTime() {
		return System.currentTimeMillis() - this.startTime;
	}

	/**
	 * The layout data of a node in the last run, or null.
	 */
	public Node2 nodeOf(Object node) {
		return this.state == null ? null : this.state.getNode(node);
	}

	public void doLayout(LayoutGraph graph) {
		this.startTime = System.currentTimeMillis();
		this.state = new LayoutState(graph, this.edgeLength);
		LayoutContext context = new LayoutContext(this, this.state);
		Random random = new Random(graph.nodeCount());
		for (Node2 node : this.state.nodes()) {
			node.position().addXyz(random.nextDouble() - 0.5D, random.nextDouble() - 0.5D, random.nextDouble() - 0.5D);
		}
		for (ForceApplier step : this.steps) step.apply(context, this.state);
		context.setScale(1.0D / STEP);
		StopCriterion stop = this.stopCriterion != null ? this.stopCriterion : new ConvergenceCriterion();
		Vector3Impl sum = new Vector3Impl();
		Vector3Impl displ = new Vector3Impl();
		while (!stop.isSettled(context)) {
			this.repulsion.prepare(this.state);
			double totalMove = 0.0D;
			double largestMove = 0.0D;
			for (Node2 node : this.state.nodes()) {
				if (node.isFixed()) continue;
				sum.clear();
				for (Force force : this.forces) {
					displ.clear();
					sum.addScaled(force.computeDisplacement(node, context, displ), 1.0D);
				}
				displ.clear();
				sum.addScaled(this.repulsion.computeDisplacement(node, context, displ), 1.0D);
				sum.scale(STEP * Math.min(1.0D, 100.0D / context.getIteration()));
				double move = sum.length();
				if (move > this.edgeLength) {
					sum.scale(this.edgeLength / move);
					move = this.edgeLength;
				}
				node.position().addScaled(sum, 1.0D);
				totalMove += move;
				largestMove = Math.max(largestMove, move);
			}
			this.state.update(totalMove / this.edgeLength, largestMove / this.edgeLength);
			context.nextIteration();
		}
		this.state.writeBack();
	}
}
