/*
 * A row of a partition grid as a GridBox: its y and height.
 */
package app.layout.force;

import a.h.b.f;

final class RowBox implements GridBox {
	private final f row;

	RowBox(f row) {
		this.row = row;
	}

	public double getPosition() {
		return this.row.e();
	}

	public double getSize() {
		return this.row.j();
	}

	public double getMinimumSize() {
		return this.row.getMinimumSize();
	}
}
