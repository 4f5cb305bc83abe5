/*
 * Fixed groups: the graph's data map under FIXED marks the fixed nodes, whose content keeps its
 * arrangement. A ForceLayouter runs the FixedGroupingListener made here as its first step, which
 * fixes the marked nodes and all that lies inside them. packing makes the layouter that packs the
 * content of each fixed node into it after its delegate (none if null) has run.
 */
package app.layout.force;

import app.layout.Layouter;

public class FixedGrouping {
	public static final Object FIXED = "FIXED";
	final ForceApplier listener = new FixedGroupingListener(this, new FixedGroupingInitializer());

	public static Layouter packing(Layouter delegate) {
		return new PackingLayout(delegate);
	}
}
