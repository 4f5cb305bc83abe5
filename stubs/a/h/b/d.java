/*
 * Stand-in for the partition grid of the obfuscated graph library: f lists its columns, c its
 * rows, c(i) and d(i) give one by index. d(graph) finds the grid that the graph's provider under
 * GRID_KEY holds for the graph; the cells of the nodes lie in the provider under d_2.
 */
package a.h.b;

import a.d.D;
import a.d.H;
import a.h.x;

public class d {
	public static final Object GRID_KEY = "PartitionGrid.GRID";
	public static final Object d_2 = "PartitionGrid.CELL";
	private final H columns = new H();
	private final H rows = new H();

	public static d d(x graph) {
		D grids = graph.c(GRID_KEY);
		return grids == null ? null : (d) grids.get(graph);
	}

	public c addColumn(double x, double width, double minimumWidth, double leftInset, double rightInset) {
		c column = new c(this.columns.size(), x, width, minimumWidth, leftInset, rightInset);
		this.columns.add(column);
		return column;
	}

	public f addRow(double y, double height, double minimumHeight, double topInset, double bottomInset) {
		f row = new f(this.rows.size(), y, height, minimumHeight, topInset, bottomInset);
		this.rows.add(row);
		return row;
	}

	public H f() {
		return this.columns;
	}

	public H c() {
		return this.rows;
	}

	public c c(int index) {
		return (c) at(this.columns, index);
	}

	public f d(int index) {
		return (f) at(this.rows, index);
	}

	private static Object at(H list, int index) {
		a.d.t cell = list.i();
		for (int i = 0; i < index; i++) cell = cell.a();
		return cell.c();
	}
}
