/*
 * A ForceLayouter that lays out on the graph's partition grid (a.h.b.d.d(graph)). Its
 * ConstrainedForce takes the place of the plain edge attraction and finds the nodes' cells in the
 * NodeBoxes built for each run; an edge between a node and a group containing it attracts not
 * (excludes). After the run a RowAssigner gives the nodes without a cell one.
 */
package app.layout.force;

import a.h.b.d;
import a.h.f.b_2;
import app.graph.DataMap;
import app.layout.LayoutGraph;

public class ConstrainedLayouter extends ForceLayouter {
	final ConstrainedForce attraction = new ConstrainedForce(this);
	private NodeBoxes grid;

	public ConstrainedLayouter() {
		this.forces.set(0, this.attraction);
	}

	static NodeBoxes getGrid(ConstrainedLayouter outer) {
		return outer.grid;
	}

	/**
	 * Whether group is an ancestor of node.
	 */
	static boolean excludes(Node2 group, Node2 node) {
		for (ForceNode parent = node.getParent(); parent != null; parent = parent.getParent()) {
			if (parent == group) return true;
		}
		return false;
	}

	@Override
	public void doLayout(LayoutGraph graph) {
		d layoutData = d.d(graph);
		b_2 grouping = new b_2(graph);
		if (layoutData != null && graph.c(d.d_2) == null) graph.addDataMap(d.d_2, new DataMap());
		this.grid = layoutData == null ? null : new NodeBoxes(graph, grouping);
		super.doLayout(graph);
		if (layoutData != null) new RowAssigner(this, graph, grouping).assign(layoutData, graph.c(d.d_2));
	}
}
