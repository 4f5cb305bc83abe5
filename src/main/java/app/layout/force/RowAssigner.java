/*
 * Gives each node that is neither a group node nor already in a cell of the partition grid a cell
 * after the layout, keeping the nodes' order: ranked by y they spread evenly over the rows, ranked
 * by x over the columns. The cells go into the graph's DataMap under d.d_2.
 */
package app.layout.force;

import java.util.ArrayList;
import java.util.List;
import a.h.b.d;
import a.h.b.g;
import a.h.f.b_2;
import app.graph.DataMap;
import app.graph.NodeCursor;
import app.layout.LayoutGraph;
import app.util.MathUtil;

final class RowAssigner {
	private final List<Node2> nodes = new ArrayList<>();

	RowAssigner(ForceLayouter layouter, LayoutGraph graph, b_2 grouping) {
		DataMap cells = graph.c(d.d_2);
		NodeFilter free = new NodeFilter(grouping, new a.e.aw() {
			public boolean getBool(Object node) {
				return cells.get(node) != null;
			}
		});
		for (NodeCursor it = graph.nodes(); it.ok(); it.next()) {
			if (free.getBool(it.node())) this.nodes.add(layouter.nodeOf(it.node()));
		}
	}

	void assign(d layoutData, DataMap cells) {
		int[] rows = ranks(true, layoutData.c().size());
		int[] columns = ranks(false, layoutData.f().size());
		for (int i = 0; i < this.nodes.size(); i++) {
			cells.put(this.nodes.get(i).node(), new g(layoutData.c(columns[i]), layoutData.d(rows[i])));
		}
	}

	/**
	 * The row (or column) index of each node: its rank in the order, times count over the number
	 * of nodes.
	 */
	private int[] ranks(boolean assignRows, int count) {
		List<Node2> sorted = new ArrayList<>(this.nodes);
		MathUtil.sort(sorted, new NodeOrderComparator(this, assignRows));
		int[] result = new int[sorted.size()];
		for (int rank = 0; rank < sorted.size(); rank++) {
			result[this.nodes.indexOf(sorted.get(rank))] = rank * count / sorted.size();
		}
		return result;
	}
}
