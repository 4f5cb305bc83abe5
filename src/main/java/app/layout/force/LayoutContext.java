/*
 * What the forces and steps of one ForceLayouter run read besides the node data: the layouter,
 * the state, the round, the scale (1 over the layouter's step) and the layouter's edge length and
 * node size.
 */
package app.layout.force;

public class LayoutContext {
	private final ForceLayouter layouter;
	private final LayoutState state;
	private int iteration;
	private double scale;

	LayoutContext(ForceLayouter layouter, LayoutState state) {
		this.layouter = layouter;
		this.state = state;
	}

	public ForceLayouter getLayouter() {
		return this.layouter;
	}

	public LayoutState getState() {
		return this.state;
	}

	NodeMap nodeMap() {
		return this.state;
	}

	public int getIteration() {
		return this.iteration;
	}

	void nextIteration() {
		this.iteration++;
	}

	public double getScale() {
		return this.scale;
	}

	void setScale(double scale) {
		this.scale = scale;
	}

	public double getEdgeLength() {
		return this.layouter.getEdgeLength();
	}

	public double getNodeSize() {
		return this.layouter.getNodeSize();
	}
}
