/*
 * Base for classes that hold a ForceLayouter and a graph; the constructor rejects null for either
 * one, checking the graph first.
 */
package app.layout.force;

import app.layout.LayoutGraph;

public abstract class BaseLayouter {
	protected ForceLayouter layouter;
	protected LayoutGraph graph;

	protected BaseLayouter(ForceLayouter layouter, LayoutGraph graph) {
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
