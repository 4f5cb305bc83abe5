/*
 * A span of cells of a grid, bounded by grid lines: line i lies before column (row) i, so a slot
 * of the one column k runs from line k to line k + 1.
 */
package app.layout.force;

interface GridSlot {
	Line leftColumn();

	Line rightColumn();

	Line topRow();

	Line bottomRow();

	interface Line {
		int index();
	}
}
