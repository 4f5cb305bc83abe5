/*
 * Tests the layouter steps that deal with groups, grid cells and fixed content. A first round
 * marks a node with children as a group, links each child to its parent's node data, sizes the
 * group and collects the top-level nodes. A later run on a graph without parents clears that
 * grouping state. Forces given to setNodeForces are published on the graph, and a FIXED mark holds
 * a group's nested content in place while linked nodes move. NodeBoxes derives cell bounds and
 * validity from the registered maps, and ConstrainedLayouter assigns cells and weights its edge
 * attraction by them. The map helper registers a DataMap built from alternating key and value
 * arguments.
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;
import a.h.b.d;
import a.h.b.g;
import a.h.f.b_2;
import a.i.h;
import app.graph.DataMap;
import app.graph.Node;
import app.layout.LayoutGraph;

class GroupStepsTest {
	private final LayoutGraph graph = new LayoutGraph();

	/** A node of size 20 x 20 centered at (x, y). */
	private Node node(double x, double y) {
		return this.graph.createNode(x - 10, y - 10, 20, 20);
	}

	private DataMap map(Object key, Object... pairs) {
		DataMap map = new DataMap();
		// Arguments alternate key and value; an odd count makes pairs[i + 1] run past the end and
		// throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
		this.graph.addDataMap(key, map);
		return map;
	}

	private static ConvergenceCriterion rounds(int count) {
		ConvergenceCriterion criterion = new ConvergenceCriterion();
		criterion.setMaxCount(count);
		return criterion;
	}

	@Test
	void groupStepMarksGroupsSetsParentsAndSizesTopLevelGroups() {
		Node group = node(50, 0);
		// first and second have height 0 and sit at x −10 and 90, so their centres lie 50 to
		// either side of the group's centre at x 50.
		Node first = this.graph.createNode(-10, 0, 20, 0);
		Node second = this.graph.createNode(90, 0, 20, 0);
		Node alone = node(300, 300);
		this.graph.parentMap().put(first, group);
		this.graph.parentMap().put(second, group);
		// Node size is fixed at 20 for the group sizing checked below.
		ForceLayouter layouter = new ForceLayouter() {
			public double getNodeSize() {
				return 20;
			}
		};
		layouter.setStopCriterion(rounds(1));
		layouter.doLayout(this.graph);
		Node2 groupData = layouter.nodeOf(group);
		assertTrue(groupData.isGroupNode());
		assertFalse(layouter.nodeOf(first).isGroupNode());
		assertSame(groupData, layouter.nodeOf(second).getParent());
		assertNull(layouter.nodeOf(alone).getParent());
		assertEquals(82.64, groupData.getSize(), 0.01);
		assertEquals(60, groupData.getRadius(), 0.5);
		// The top-level nodes are the two without a parent: group and alone.
		assertEquals(2, layouter.grouping.topLevelNodes.size());

		LayoutGraph plain = new LayoutGraph();
		plain.createNode(0, 0, 20, 20);
		// Running the same layouter on a graph with no parents leaves both grouping fields null,
		// so nothing from the previous graph is kept.
		layouter.doLayout(plain);
		assertNull(layouter.grouping.grouping);
		assertNull(layouter.grouping.topLevelNodes);
	}

	@Test
	void setupHandsNodeForcesToTheGraph() {
		Node pushed = node(0, 0);
		Node other = node(300, 0);
		DataMap forces = new DataMap();
		forces.put(pushed, List.of((NodeForceStep) (info, context, force) -> force.setXyz(0, 3, 0)));
		ForceLayouter layouter = new ForceLayouter();
		layouter.setNodeForces(forces);
		layouter.setStopCriterion(rounds(1));
		layouter.doLayout(this.graph);
		// After setup, the graph holds the very map given to setNodeForces, under nodeForceKey.
		assertSame(forces, this.graph.dataMap(NodeForceStore.nodeForceKey));
		// Both start at y 0, and a push of (0, 3) over one round carries pushed more than 25
		// further along y.
		assertTrue(layouter.nodeOf(pushed).getY() - layouter.nodeOf(other).getY() > 25);
	}

	@Test
	void fixedGroupKeepsItsContentInPlaceWhileOthersMove() {
		Node fixedGroup = node(0, 0);
		Node member = node(0, 0);
		Node inner = node(40, 0);
		Node free = node(1000, 0);
		this.graph.parentMap().put(member, fixedGroup);
		this.graph.parentMap().put(inner, member);
		// Only the top group is marked; the assertions show the fixed state reaching inner, two
		// levels down.
		map(FixedGrouping.FIXED, fixedGroup, true);
		this.graph.createEdge(inner, free);
		ForceLayouter layouter = new ForceLayouter();
		layouter.doLayout(this.graph);
		assertTrue(layouter.nodeOf(inner).isFixed() && layouter.nodeOf(fixedGroup).isFixed());
		assertFalse(layouter.nodeOf(free).isFixed());
		// inner keeps its 40 offset from member, while free, joined to inner by an edge, is drawn
		// from x 1000 to below 500.
		assertEquals(40, this.graph.xOf(inner) - this.graph.xOf(member), 1);
		assertEquals(20, layouter.nodeOf(fixedGroup).getSize());
		assertTrue(this.graph.xOf(free) < 500);
	}

	private d grid() {
		d grid = new d();
		// Registers the new object under d.GRID_KEY, keyed by the graph itself rather than by a
		// node.
		map(d.GRID_KEY, this.graph, grid);
		return grid;
	}

	private NodeBoxes boxes(double secondRowY, Node[] nodes) {
		d grid = grid();
		// first is made from the first addColumn and addRow results, and stored from a second
		// column and first.a(); a further row starts at the given y.
		g first = new g(grid.addColumn(0, 100, 50, 8, 4), grid.addRow(0, 40, 20, 5, 5));
		g stored = new g(grid.addColumn(100, 50, 50, 0, 0), first.a());
		grid.addRow(secondRowY, 40, 20, 0, 0);
		nodes[0] = this.graph.createNode(110, 5, 20, 20);
		nodes[1] = node(50, 60);
		nodes[2] = node(125, 60);
		nodes[3] = this.graph.createNode(10, 10, 20, 20);
		// nodes[3] sits under nodes[2], which makes nodes[2] a group.
		this.graph.parentMap().put(nodes[3], nodes[2]);
		// Under d.d_2, nodes[0] gets stored and nodes[3] gets first; nodes[1] and nodes[2] get no
		// entry.
		map(d.d_2, nodes[0], stored, nodes[3], first);
		return new NodeBoxes(this.graph, new b_2(this.graph));
	}

	private static void assertCell(int column, int row, GridSlot slot) {
		assertEquals(column, slot.leftColumn().index());
		assertEquals(column + 1, slot.rightColumn().index());
		assertEquals(row, slot.topRow().index());
	}

	@Test
	void gridBoxesGiveCellsBoundsAndValidity() {
		Node[] nodes = new Node[4];
		// A second row starting at 40.0000005 leaves a gap of only 0.0000005 after the first row's
		// 40, and the boxes still count as valid.
		NodeBoxes boxes = boxes(40.0000005, nodes);
		assertCell(1, 0, boxes.getNodeInfo(nodes[0]));
		assertCell(0, 1, boxes.getNodeInfo(nodes[1]));
		// nodes[2] has no entry of its own, yet it reports column 0, row 0, the cell given to its
		// child nodes[3].
		assertCell(0, 0, boxes.getNodeInfo(nodes[2]));
		// Bounds reach from 0 to 150 across both columns, and down to 40.0000005 + 40.
		assertEquals(new h(0, 0, 150, 80.0000005), boxes.getBounds());
		// These equal the first column and row reduced by their remaining arguments: 0 + 8, 100 −
		// 8 − 4, 0 + 5, 40 − 5 − 5.
		assertEquals(new h(8, 5, 88, 30), boxes.getNodeBounds(nodes[3]));
		// nodes[1] has no cell entry, so it has no node bounds.
		assertNull(boxes.getNodeBounds(nodes[1]));
		assertTrue(boxes.isValid());

		// With a gap of 0.01, the horizontal check with false fails while the vertical check with
		// true still passes.
		boxes = boxes(40.01, nodes);
		assertFalse(boxes.isHorizontallyValid(false));
		assertTrue(boxes.isVerticallyValid(true));
	}

	private static void assertVector(double x, double y, Vector3 v) {
		assertEquals(x, v.getX(), 1e-9);
		assertEquals(y, v.getY(), 1e-9);
	}

	@Test
	void gridLengthensEdgesAcrossCellsAndRowsAreAssignedInOrder() {
		d grid = grid();
		for (int i = 0; i < 3; i++) grid.addColumn(100 * i, 100, 0, 0, 0);
		grid.addRow(0, 100, 0, 0, 0);
		grid.addRow(100, 100, 0, 0, 0);
		Node a = node(50, 30);
		Node b = node(250, 40);
		Node c = node(60, 60);
		Node member = node(70, 70);
		Node group = node(80, 110);
		this.graph.parentMap().put(member, group);
		Node placed = node(150, 150);
		g stored = new g(grid.c(1), grid.d(0));
		DataMap cellMap = map(d.d_2, placed, stored);
		for (Node other : new Node[] { b, c, member }) this.graph.createEdge(a, other);
		this.graph.createEdge(member, group);
		ConstrainedLayouter layouter = new ConstrainedLayouter();
		LayoutContext[] run = new LayoutContext[1];
		layouter.addStep((context, state) -> run[0] = context);
		// A count of −1 lets no force round run, so the cells checked below come from setup alone.
		layouter.setStopCriterion(rounds(-1));
		layouter.doLayout(this.graph);

		int[][] cells = { { 0, 0 }, { 2, 0 }, { 0, 1 }, { 1, 1 } };
		Node[] nodes = { a, b, c, member };
		for (int i = 0; i < 4; i++) {
			g cell = (g) cellMap.get(nodes[i]);
			assertEquals(cells[i][0], cell.b().d());
			assertEquals(cells[i][1], cell.a().h());
		}
		// The group gets no cell, and placed keeps the very object it was given.
		assertNull(cellMap.get(group));
		assertSame(stored, cellMap.get(placed));

		double[][] positions = { { 0, 0 }, { 100, 0 }, { 0, 50 }, { 60, 80 } };
		// Positions are set by hand so the distances below are exact: b is 100 along x, c is 50
		// along y, and member sits at (60, 80), 100 away.
		for (int i = 0; i < 4; i++) layouter.nodeOf(nodes[i]).position().setXyz(positions[i][0], positions[i][1], 0);
		ConstrainedForce force = layouter.attraction;
		Node2 source = layouter.nodeOf(a);
		// b two columns on: length 80 + 200 and 1 / length; c in a's cell: distance / 80²; the member
		// in another group: 1 / 80
		assertVector(100 / 280.0 + 0.75, 50 * 50 / 6400.0 + 1, force.computeDisplacement(source, run[0], new Vector3Impl()));
		// With weight factor 2 and same-kind 3 together, b's ratio is cubed and the member term
		// halves to (0.375, 0.5), while c's term stays.
		force.setWeightFactor(2);
		force.setSameKind(3);
		assertVector(Math.pow(100 / 280.0, 3) + 0.375, 50 * 50 / 6400.0 + 0.5, force.computeDisplacement(source, run[0], new Vector3Impl()));
		// With other-kind and default-kind both 0, the c and member terms drop out, leaving only
		// b's cubed term in x and nothing in y.
		force.setOtherKind(0);
		force.setDefaultKind(0);
		assertVector(Math.pow(100 / 280.0, 3), 0, force.computeDisplacement(source, run[0], new Vector3Impl()));
		// Back at weight factor 1 and other-kind 1, member's pull toward a is the member term from
		// above, reversed.
		force.setOtherKind(1);
		force.setWeightFactor(1);
		// the edge to its own group is left out
		assertVector(-0.75, -1, force.computeDisplacement(layouter.nodeOf(member), run[0], new Vector3Impl()));
	}
}
