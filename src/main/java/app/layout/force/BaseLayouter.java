/*
 * Base for classes that hold a ForceLayouter and a graph; the constructor rejects null for either
 * one, checking the graph first.
 */
package app.layout.force;

public abstract class BaseLayouter {
	protected ForceLayouter layouter;
	protected a.h.x graph;

	protected BaseLayouter(ForceLayouter layouter, a.h.x graph) {
		if (graph == null) {
			throw new IllegalArgumentException("LayoutGraph must not be null");
		} else if (layouter == null) {
			throw new IllegalArgumentException("Layouter must not be null");
		} else {
			this.layouter = layouter;
			this.graph = graph;
		}
	}
}
