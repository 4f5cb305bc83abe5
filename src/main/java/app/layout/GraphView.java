/*
 * A layout graph shown in a view: the view's objects are its node set, and their bounds in the
 * view come from its own bounds map, apart from the rectangles that the layout reads and writes.
 */
package app.layout;

import app.graph.NodeSet;

public class GraphView extends LayoutGraph {
	private final NodeSet nodeSet;
	private final BoundsMap boundsMap;

	public GraphView(NodeSet nodeSet, BoundsMap boundsMap) {
		this.nodeSet = nodeSet;
		this.boundsMap = boundsMap;
	}

	public NodeSet nodeSet() {
		return this.nodeSet;
	}

	public BoundsMap boundsMap() {
		return this.boundsMap;
	}
}
