/*
 * The cell of a node in a partition grid: one column and one row, as a GridSlot.
 */
package app.layout.force;

import a.h.b.c;
import a.h.b.f;
import a.h.b.g;

final class CellInfo implements GridSlot {
	private final c column;
	private final f row;

	CellInfo(c column, f row) {
		this.column = column;
		this.row = row;
	}

	CellInfo(g cell) {
		this(cell.b(), cell.a());
	}

	public Line leftColumn() {
		return () -> this.column.d();
	}

	public Line rightColumn() {
		return () -> this.column.d() + 1;
	}

	public Line topRow() {
		return () -> this.row.h();
	}

	public Line bottomRow() {
		return () -> this.row.h() + 1;
	}
}
