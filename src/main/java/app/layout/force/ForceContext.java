/*
 * The repulsion between the nodes of a ForceLayouter run. prepare sorts the nodes into a
 * ClusterIndex with cells of twice the strength each round; computeDisplacement then pushes a node
 * away from the other nodes of its cell one by one and from the other cells through
 * EdgeForceBase.applyIfLongEdges. A group node neither pushes nor is pushed, so that SpringForce
 * gathers its children, which lie within its radius, at it. With a delegate set, DelegatingForce
 * hands the work to it instead.
 */
package app.layout.force;

import app.layout.force.cluster.Cluster;
import app.layout.force.cluster.ClusterIndex;

class ForceContext implements Force {
	private final double strength;
	private final int exponent = 1;
	private Force delegate;
	private EdgeForceBase part = new Repulsion();
	private ClusterIndex index;

	ForceContext(double strength) {
		this.strength = strength;
	}

	static double getStrength(ForceContext context) {
		return context.strength;
	}

	static int getExponent(ForceContext context) {
		return context.exponent;
	}

	static Force delegate(ForceContext context) {
		return context.delegate;
	}

	void setDelegate(Force delegate) {
		this.delegate = delegate;
		this.part = delegate == null ? new Repulsion() : new DelegatingForce(this);
	}

	void prepare(LayoutState state) {
		double minX = Double.MAX_VALUE;
		double minY = Double.MAX_VALUE;
		double maxX = -Double.MAX_VALUE;
		double maxY = -Double.MAX_VALUE;
		for (Node2 node : state.nodes()) {
			minX = Math.min(minX, node.getX());
			minY = Math.min(minY, node.getY());
			maxX = Math.max(maxX, node.getX());
			maxY = Math.max(maxY, node.getY());
		}
		this.index = new ClusterIndex(minX, minY, maxX, maxY, 2.0D * this.strength);
		for (Node2 node : state.nodes()) {
			if (!node.isGroupNode()) this.index.add(node.node(), node.getX(), node.getY(), node.getZ());
		}
	}

	@Override
	public Vector3 computeDisplacement(Node2 node, LayoutContext context, MutableVector3 displ) {
		this.part.applyTo(node, context, displ);
		return displ;
	}

	private final class Repulsion extends EdgeForceBase {
		Repulsion() {
			super(ForceContext.this);
		}

		@Override
		protected void computeForce(Node2 node, LayoutContext context, MutableVector3 force) {
			if (node.isGroupNode()) return;
			Cluster own = index.clusterOf(node.node());
			applyToNeighbors(node, force, own, node.position());
			applyIfLongEdges(node, force, index, own, node.position());
		}
	}
}
