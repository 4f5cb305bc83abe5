/*
 * A column of a partition grid as a GridBox: its x and width.
 */
package app.layout.force;

import a.h.b.c;

final class ColumnBox implements GridBox {
	private final c column;

	ColumnBox(c column) {
		this.column = column;
	}

	public double getPosition() {
		return this.column.c();
	}

	public double getSize() {
		return this.column.i();
	}

	public double getMinimumSize() {
		return this.column.getMinimumSize();
	}
}
