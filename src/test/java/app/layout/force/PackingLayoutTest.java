/*
 * Tests the layouter returned by FixedGrouping.packing. It runs the given delegate, then lays the
 * children of a node marked FIXED out in rows inside that node's inner area, which is its bounds
 * less its insets. A new row starts when the next child would pass the right edge. The fixed node,
 * children of unmarked groups, the parent map and the node count stay as they were. Without a
 * FIXED map only the delegate acts, and with an AFFECTED_NODES map only marked children are
 * packed. Without an INSETS map, the content starts at (5, 5).
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;
import app.geom.Insets;
import app.graph.DataMap;
import app.graph.Node;
import app.layout.LayoutGraph;
import app.layout.Layouter;
import app.layout.grouping.GroupingKeys;
import app.layout.organic.OrganicKeys;

class PackingLayoutTest {

	static void assertAt(LayoutGraph graph, Node node, double x, double y) {
		assertEquals(x, graph.xOf(node));
		assertEquals(y, graph.yOf(node));
	}

	/**
	 * Returns the map so a caller can add entries under the same key, as done for the insets.
	 */
	static DataMap mark(LayoutGraph graph, Object key, Node... nodes) {
		DataMap map = new DataMap();
		for (Node node : nodes) map.put(node, true);
		graph.addDataMap(key, map);
		return map;
	}

	/**
	 * A delegate that only moves one node to (0, y), so its effect can be told apart from the
	 * packing that follows.
	 */
	static Layouter moving(Node node, double y) {
		return new Layouter() {
			public boolean canLayout(LayoutGraph graph) {
				return true;
			}

			public void doLayout(LayoutGraph graph) {
				graph.setLocation(node, 0, y);
			}
		};
	}

	@Test
	void packsTheContentOfFixedNodesIntoTheirInnerAreaAfterTheDelegate() {
		LayoutGraph graph = new LayoutGraph();
		Node fixed = graph.createNode(0, 0, 100, 80);
		Node c1 = graph.createNode(200, 200, 20, 20);
		Node c2 = graph.createNode(300, 50, 30, 10);
		Node c3 = graph.createNode(-50, -60, 20, 20);
		Node group = graph.createNode(1000, 0, 100, 100);
		Node inGroup = graph.createNode(1200, 0, 10, 10);
		for (Node child : new Node[] { c1, c2, c3 }) graph.parentMap().put(child, fixed);
		graph.parentMap().put(inGroup, group);
		mark(graph, FixedGrouping.FIXED, fixed);
		// mark is given no nodes, so the insets map holds only this entry.
		mark(graph, GroupingKeys.INSETS).put(fixed, new Insets(10, 10, 10, 40));

		// c3 starts at y −60, above the others, but the delegate moves it to y 1000 before
		// packing.
		FixedGrouping.packing(moving(c3, 1000)).doLayout(graph);
		// inner area x 10, y 10, width 50: c2 and c1 fill the first row, c3 (moved last) starts the next
		assertAt(graph, c2, 10, 10);
		assertAt(graph, c1, 40, 10);
		assertAt(graph, c3, 10, 30);
		assertAt(graph, fixed, 0, 0);
		assertAt(graph, inGroup, 1200, 0);
		// Packing moves children but keeps them under the fixed node.
		assertSame(fixed, graph.parentMap().get(c1));
		assertEquals(6, graph.nodeCount());
	}

	@Test
	void packsOnlyAffectedNodesWithDefaultInsetsAndNothingWithoutAFixedMap() {
		LayoutGraph graph = new LayoutGraph();
		Node fixed = graph.createNode(0, 0, 100, 80);
		Node c1 = graph.createNode(200, 200, 20, 20);
		Node c2 = graph.createNode(300, 300, 20, 20);
		graph.parentMap().put(c1, fixed);
		graph.parentMap().put(c2, fixed);
		// With no FIXED map, the delegate moves c1 and nothing is packed.
		FixedGrouping.packing(moving(c1, 100)).doLayout(graph);
		assertAt(graph, c1, 0, 100);
		assertAt(graph, c2, 300, 300);

		mark(graph, FixedGrouping.FIXED, fixed);
		mark(graph, OrganicKeys.AFFECTED_NODES, c2);
		// A null delegate is accepted here. Only c2, the affected child, is packed, while c1 stays
		// at (0, 100).
		FixedGrouping.packing(null).doLayout(graph);
		assertAt(graph, c2, 5, 5);
		assertAt(graph, c1, 0, 100);
		assertEquals(3, graph.nodeCount());
	}
}
