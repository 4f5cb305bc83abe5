/*
 * Builds one GridBox per column (columnBoxes) and one per row (rowBoxes) from the layout data of a
 * graph, and gives every node a CellInfo at construction. A node takes the cell of group.e_3()
 * from its group, or else its own stored info; failing both, it takes the cell found by locating
 * its point from graph.h_4 among the columns and rows. The remaining methods only read. getBounds
 * spans all boxes, getNodeBounds derives a node rectangle from stored cell info and insets, and
 * the validity checks compare box positions and node extents with a 1e-6 tolerance.
 */
package app.layout.force;

import a.d.D;
import a.d.H;
import a.d.J;
import a.d.O;
import a.d.n;
import a.d.r;
import a.h.b.c;
import a.h.b.d;
import a.h.b.f;
import a.h.b.g;
import a.h.f.b_2;
import a.i.C;
import a.i.h;

/**
 * Holds the boxes of the columns and rows of a grid layout and the cell of each node.
 */
class NodeBoxes {

	/// INSTANCE FIELDS

	/**
	 * The graph to work on.
	 */
	private final a.h.x graph;
	/**
	 * The layout data read from the underlying graph.
	 */
	private final d layoutData;
	/**
	 * The grouping structure.
	 */
	private final b_2 grouping;
	/**
	 * The map containing the cell information of the nodes.
	 */
	private final D infoMap;
	/**
	 * The boxes of the columns.
	 */
	private final GridBox[] columnBoxes;
	/**
	 * The boxes of the rows.
	 */
	private final GridBox[] rowBoxes;
	/**
	 * The cell information for each node.
	 */
	private final n boxMap;

	NodeBoxes(a.h.x graph, b_2 grouping) {
		this.graph = graph;

		this.layoutData = d.d(graph);
		this.grouping = grouping;
		this.infoMap = graph.c(d.d_2);

		H columns = this.layoutData.f();
		this.columnBoxes = new GridBox[columns.size()];
		a.d.b_2 it = columns.d();

		while (it.a_4()) {
			c column = (c) it.g();
			// Each box goes to the slot given by column.d(). A value outside 0 to size - 1 throws
			// ArrayIndexOutOfBoundsException, and a repeated value overwrites one box and leaves
			// another slot null.
			this.columnBoxes[column.d()] = new ColumnBox(column);
			it.h();
		}

		H rows = this.layoutData.c();
		this.rowBoxes = new GridBox[rows.size()];
		it = rows.d();

		while (it.a_4()) {
			f row = (f) it.g();
			this.rowBoxes[row.h()] = new RowBox(row);
			it.h();
		}

		// boxMap is filled once here for every node, so getNodeInfo does not see later changes to
		// the graph or its data.
		this.boxMap = a.e.K.b();
		r nodeIt = graph.x();

		while (nodeIt.a_4()) {
			O current = nodeIt.a_5();
			CellInfo nodeInfo = this.createNodeInfo(current);
			this.boxMap.a(current, nodeInfo);
			nodeIt.h();
		}

	}

	public GridBox[] getColumnBoxes() {
		return this.columnBoxes;
	}

	public GridBox[] getRowBoxes() {
		return this.rowBoxes;
	}

	/**
	 * Returns the bounding rectangle of all columns and rows.
	 */
	public h getBounds() {
		if (this.layoutData == null) return null;
		// Columns at 0 with size 100 and at 100 with size 50 give x 0 and width 150; with no
		// columns the width overflows to negative infinity.
		double minNodeX = Double.MAX_VALUE;
		double maxNodeX = -Double.MAX_VALUE;

		for (int i = 0; i < this.columnBoxes.length; ++i) {
			GridBox box = this.columnBoxes[i];
			minNodeX = Math.min(minNodeX, box.getPosition());
			maxNodeX = Math.max(maxNodeX, box.getPosition() + box.getSize());
		}

		double minNodeY = Double.MAX_VALUE;
		double maxNodeY = -Double.MAX_VALUE;

		for (int i = 0; i < this.rowBoxes.length; ++i) {
			GridBox box = this.rowBoxes[i];
			minNodeY = Math.min(minNodeY, box.getPosition());
			maxNodeY = Math.max(maxNodeY, box.getPosition() + box.getSize());
		}

		return new h(minNodeX, minNodeY, maxNodeX - minNodeX, maxNodeY - minNodeY);
	}

	private static boolean inColumn(c column, C point) {
		// The test is half-open, so a point exactly at c() + i() does not count as inside this
		// column.
		return point.d_2 >= column.c() && point.d_2 < column.c() + column.i();
	}

	private static boolean inRow(f row, C point) {
		return point.b >= row.e() && point.b < row.e() + row.j();
	}

	/**
	 * Returns the cell of the column and row containing the given point; falls back to the first column and row.
	 */
	private static CellInfo locate(C point, d layoutData) {
		// The first column and the first row that match, in iteration order, win.
		c column = layoutData.c(0);
		a.d.b_2 colIt = layoutData.f().d();

		while (colIt.a_4()) {
			c candidate = (c) colIt.g();
			if (inColumn(candidate, point)) {
				column = candidate;
				break;
			}

			colIt.h();
		}

		f row = layoutData.d(0);
		a.d.b_2 rowIt = layoutData.c().d();

		while (rowIt.a_4()) {
			f currentRow = (f) rowIt.g();
			if (inRow(currentRow, point)) {
				row = currentRow;
				break;
			}

			rowIt.h();
		}

		return new CellInfo(column, row);
	}

	/**
	 * Returns the row and column information for the given node.
	 *
	 * @param node The node whose row and column information is requested.
	 */
	public CellInfo getNodeInfo(O node) {
		return (CellInfo) this.boxMap.get(node);
	}

	GridSlot slotOf(Node2 node) {
		return this.getNodeInfo(node.node());
	}

	private CellInfo createNodeInfo(O node) {
		g nodeInfo;

		// For a node that grouping.d accepts, the cell of group.e_3() takes precedence, but only
		// when the group is non-empty and that element has stored info.
		if (this.grouping.d(node)) {
			J group = this.grouping.h(node);

			if (!group.isEmpty() && this.infoMap.get(group.e_3()) != null) {
				nodeInfo = (g) this.infoMap.get(group.e_3());
				return new CellInfo(nodeInfo);
			}
		}

		nodeInfo = (g) this.infoMap.get(node);
		return nodeInfo != null ? new CellInfo(nodeInfo) : locate(this.graph.h_4(node), this.layoutData);
	}

	/**
	 * Returns the bounding rectangle of the node cell by taking the row and column insets into account.
	 *
	 * @param node The node to return the bounds for.
	 */
	public h getNodeBounds(O node) {
		// Reads infoMap rather than boxMap, so a node whose cell was only located by its point
		// gets null here.
		if (this.infoMap == null || this.infoMap.get(node) == null) return null;
		g nodeInfo = (g) this.infoMap.get(node);
		c col = nodeInfo.b();
		f row = nodeInfo.a();

		double width = Math.max(0.0D, col.i() - col.a() - col.b());
		double height = Math.max(0.0D, row.j() - row.i() - row.c());

		double x;
		// A collapsed width places x between the insets in proportion to them: c() = 0, i() = 10,
		// a() = 8 and b() = 4 give width 0 and x = 10 * 8 / 12 ≈ 6.67.
		if (width == 0.0D) {
			double ratio = col.a() / (col.a() + col.b());
			x = col.c() + col.i() * ratio;

		} else x = col.c() + col.a();

		double y;

		if (height == 0.0D) {
			double ratio = row.i() / (row.i() + row.c());
			y = row.e() + row.j() * ratio;

		} else y = row.e() + row.i();

		return new h(x, y, width, height);
	}

	/**
	 * Checks that the rows lie precisely side by side and that each node with cell information lies within its row.
	 * If <code>checkInsets</code> is <code>true</code>, the rows must also be at least as large as their minimum size and
	 * the row insets are taken into account.
	 *
	 * @param checkInsets <code>true</code> specifies that the validity test should include the row sizes and insets, <code>false</code> otherwise.
	 */
	public boolean isHorizontallyValid(boolean checkInsets) {
		if (this.layoutData == null) return true;
		{
			int i;
			// With checkInsets, each row must also reach its minimum size, again allowing 1e-6.
			if (checkInsets) {
				for (i = 0; i < this.rowBoxes.length; ++i)
					if (this.rowBoxes[i].getSize() + 1.0E-6D < this.rowBoxes[i].getMinimumSize())
						return false;
				i = 1;
			} else i = 1;
			while (i < this.rowBoxes.length) {
				// Each row must start where the previous one ends, within 1e-6: rows at 0 with
				// size 40 and at 40.0000005 pass, while a gap of 0.01 fails.
				if (this.rowBoxes[i].getPosition() + 1.0E-6D < this.rowBoxes[i - 1].getPosition())
					return false;


				if (Math.abs(this.rowBoxes[i].getPosition() - this.rowBoxes[i - 1].getPosition() - this.rowBoxes[i - 1].getSize()) > 1.0E-6D)
					return false;

				++i;
			}
		}

		// Only nodes with an entry under d.d_2 are checked. The node span from i_3(node) to
		// i_3(node) + c(node) must fit in the row, shrunk by i() and c() when checkInsets is set.
		D cellInfos = this.graph.c(d.d_2);
		r it = this.graph.x();

		while (it.a_4()) {
			O node = it.a_5();
			g info = (g) cellInfos.get(node);
			if (info != null) {
				f row = info.a();
				double y = this.graph.i_3(node);
				double rowStart = row.e() + (checkInsets ? row.i() : 0.0D);
				double rowEnd = row.e() + row.j() - (checkInsets ? row.c() : 0.0D);
				if (rowStart > y + 1.0E-6D || rowEnd + 1.0E-6D < y + this.graph.c(node))
					return false;


			}

			it.h();
		}

		return true;
	}

	/**
	 * Checks that the columns lie precisely side by side and that each node with cell information lies within its column.
	 * If <code>checkInsets</code> is <code>true</code>, the columns must also be at least as large as their minimum size and
	 * the column insets are taken into account.
	 *
	 * @param checkInsets <code>true</code> specifies that the validity test should include the column sizes and insets, <code>false</code> otherwise.
	 */
	public boolean isVerticallyValid(boolean checkInsets) {
		if (this.layoutData == null) return true;

		int i;
		if (checkInsets) {
			for (i = 0; i < this.columnBoxes.length; ++i)
				if (this.columnBoxes[i].getSize() + 1.0E-6D < this.columnBoxes[i].getMinimumSize())
					return false;
			i = 1;
		} else i = 1;

		while (i < this.columnBoxes.length) {
			if (this.columnBoxes[i].getPosition() + 1.0E-6D < this.columnBoxes[i - 1].getPosition())
				return false;

			if (Math.abs(this.columnBoxes[i].getPosition() - this.columnBoxes[i - 1].getPosition() - this.columnBoxes[i - 1].getSize()) > 1.0E-6D)
				return false;


			++i;
		}

		// Applies the same checks as isHorizontallyValid, using the columns with f_3(node) and
		// a_9(node).
		D cellInfos = this.graph.c(d.d_2);
		r it = this.graph.x();

		while (it.a_4()) {
			O node = it.a_5();
			g info = (g) cellInfos.get(node);
			if (info != null) {
				c col = info.b();
				double x = this.graph.f_3(node);
				double columnStart = col.c() + (checkInsets ? col.a() : 0.0D);
				double columnEnd = col.c() + col.i() - (checkInsets ? col.b() : 0.0D);
				if (columnStart > x + 1.0E-6D || columnEnd + 1.0E-6D < x + this.graph.a_9(node))
					return false;


			}

			it.h();
		}

		return true;
	}

	/**
	 * Returns whether the columns and the rows are valid, including their insets.
	 */
	public boolean isValid() {
		// Columns are checked first, and the row check is skipped once they fail.
		return this.isVerticallyValid(true) && this.isHorizontallyValid(true);
	}
}
