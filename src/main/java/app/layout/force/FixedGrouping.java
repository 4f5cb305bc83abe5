/*
 * Fixed groups: the graph's data map under FIXED marks the fixed nodes, whose content keeps its
 * arrangement. packing makes the layouter that packs the content of each fixed node into it after
 * its delegate (none if null) has run.
 */
package app.layout.force;

import app.layout.Layouter;

public class FixedGrouping {
	public static final Object FIXED = "FIXED";

	public static Layouter packing(Layouter delegate) {
		return new PackingLayout(delegate);
	}
}
