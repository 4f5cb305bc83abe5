/*
 * Finds the area that a grid covers: the bounds of its columns and rows, or null without a grid.
 */
package app.layout.force;

import a.i.h;

final class Lookup {
	private Lookup() {
	}

	static h find(NodeBoxes grid) {
		return grid == null ? null : grid.getBounds();
	}
}
