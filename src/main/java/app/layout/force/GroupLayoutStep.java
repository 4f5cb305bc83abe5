/*
 * Runs as a layout step that records the grouping of the state's graph in the owning
 * GroupingSupport and sizes top-level group nodes. It first clears the owner's grouping and
 * topLevelNodes. When the graph has grouping, it then marks group nodes, links each node's data to
 * its parent node, and gives every unfixed top-level group node a size from its children's radii
 * and a radius from their bounding box.
 */
package app.layout.force;

import a.d.J;
import a.d.O;
import a.d.r;
import a.d.t;
import a.h.f.b_2;

/**
 * Marks the group nodes, assigns the parents of the nodes and sizes the top level group nodes according to their children.
 */
final class GroupLayoutStep implements ForceApplier {

	private final GroupingSupport owner;

	GroupLayoutStep(GroupingSupport owner) {
		this.owner = owner;
	}

	@Override
	public void apply(LayoutContext context, LayoutState state) {
		// Cleared first so that a graph without grouping leaves both fields null instead of the
		// previous run's values.
		this.owner.grouping = null;
		this.owner.topLevelNodes = null;
		a.h.x contractedGraph = state.getGraph();
		if (!b_2.c(contractedGraph)) return;
		b_2 grouping = new b_2(contractedGraph);
		this.owner.grouping = grouping;
		r it = contractedGraph.x();

		while (it.a_4()) {
			O node = it.a_5();
			MutableForceNode nodeData = state.getNodeData(node);
			if (grouping.d(node)) {
				nodeData.setGroupNode(true);
			}
			// Nodes whose grouping.a(node) equals grouping.c() get no parent.
			if (grouping.a(node) != grouping.c()) {
				nodeData.setParent(state.getNode(grouping.a(node)));
			}
			it.h();
		}

		this.owner.topLevelNodes = grouping.g(grouping.c());
		// For example, edge length 80 and node size 20 give 50.
		double averageSize = context.getEdgeLength() * 0.5D + context.getNodeSize() * 0.5D;
		t eit = this.owner.topLevelNodes.i();

		while (eit != null) {
			O root = (O) eit.c();
			// only group nodes that are not fixed
			if (grouping.d(root) && !state.getNode(root).isFixed()) {
				double avgSquSize = 0.0D;
				J group = grouping.h(root);
				double minGroupX = Double.MAX_VALUE;
				double minGroupY = Double.MAX_VALUE;
				double minGroupZ = Double.MAX_VALUE;
				double maxGroupX = -Double.MAX_VALUE;
				double maxGroupY = -Double.MAX_VALUE;
				double maxGroupZ = -Double.MAX_VALUE;
				t nit = group.g();

				while (nit != null) {
					ForceNode layoutNode = state.getNode((O) nit.c());
					double radius = layoutNode.getRadius();
					avgSquSize += radius * radius * 3.0D;
					double x = layoutNode.getX();
					double y = layoutNode.getY();
					double z = layoutNode.getZ();
					radius = layoutNode.getRadius();
					minGroupX = Math.min(minGroupX, x - radius);
					maxGroupX = Math.max(maxGroupX, x + radius);
					minGroupY = Math.min(minGroupY, y - radius);
					maxGroupY = Math.max(maxGroupY, y + radius);
					minGroupZ = Math.min(minGroupZ, z - radius);
					maxGroupZ = Math.max(maxGroupZ, z + radius);
					nit = nit.a();
				}

				// With averageSize 50 and two children of radius 10, 600 / 3 gives about 14.14,
				// and adding 45 gives 59.14. The group length is then 83.64 * 0.5 + 50 ≈ 91.82,
				// and the size becomes about 82.64.
				avgSquSize = Math.sqrt(avgSquSize / (group.size() + 1));
				avgSquSize += averageSize * 0.9D; // the characteristic length for this node
				double charLength = Math.sqrt(avgSquSize * avgSquSize * group.size()); // the total characteristic length for the whole group
				charLength = charLength * 0.5D + averageSize;
				MutableForceNode groupData = state.getNodeData(root);
				groupData.setSize(charLength * 0.9D);
				// The radius is half the largest extent of the children's bounding box, and never
				// below 50.
				groupData.setRadius(Math.max(50.0D, Math.max(Math.max((maxGroupX - minGroupX) / 2.0D, (maxGroupY - minGroupY) / 2.0D), (maxGroupZ - minGroupZ) / 2.0D)));
			}

			eit = eit.b();
		}
	}
}
