/*
 * Maps each node that lies inside a node marked in the given DataMap to its nearest marked
 * ancestor; lookup answers that ancestor, or the node itself when it has none.
 */
package app.layout.force;

import a.d.O;
import a.h.f.b_2;
import app.graph.DataMap;
import app.graph.NodeCursor;
import app.layout.LayoutGraph;

final class NodeMapper {
	private final DataMap mapping = new DataMap();
	final a.d.D lookup = new FallbackMapping(this);

	NodeMapper(LayoutGraph graph, a.d.D marked) {
		b_2 grouping = new b_2(graph);
		for (NodeCursor it = graph.nodes(); it.ok(); it.next()) {
			O parent = grouping.a(it.node());
			while (parent != grouping.c() && !marked.getBool(parent)) parent = grouping.a(parent);
			if (parent != grouping.c()) this.mapping.put(it.node(), parent);
		}
	}

	static DataMap getMapping(NodeMapper owner) {
		return owner.mapping;
	}
}
