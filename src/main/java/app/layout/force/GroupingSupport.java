/*
 * The grouping of the graph that a ForceLayouter lays out. As a step of the layouter it runs its
 * GroupLayoutStep, which records the grouping and the top-level nodes here (both null for a graph
 * without grouping).
 */
package app.layout.force;

import a.d.J;
import a.h.f.b_2;

final class GroupingSupport implements ForceApplier {
	b_2 grouping;
	J topLevelNodes;
	private final GroupLayoutStep step = new GroupLayoutStep(this);

	@Override
	public void apply(LayoutContext context, LayoutState state) {
		this.step.apply(context, state);
	}
}
