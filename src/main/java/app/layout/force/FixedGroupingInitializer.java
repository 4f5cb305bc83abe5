/*
 * Fixes, before the layout, every node that is marked under FixedGrouping.FIXED or lies inside a
 * marked node; a NodeMapper maps each node to its nearest marked ancestor.
 */
package app.layout.force;

import app.graph.DataMap;
import app.graph.NodeCursor;
import app.layout.LayoutGraph;

final class FixedGroupingInitializer {

	void initialize(LayoutState state) {
		LayoutGraph graph = state.getGraph();
		DataMap fixed = graph.c(FixedGrouping.FIXED);
		if (fixed == null) return;
		a.d.D representatives = new NodeMapper(graph, fixed).lookup;
		for (NodeCursor it = graph.nodes(); it.ok(); it.next()) {
			if (fixed.getBool(representatives.get(it.node()))) state.getNode(it.node()).setFixed(true);
		}
	}
}
