/*
 * A node of a graph. It keeps its edges in the order they were added; edges() walks them.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

public class Node extends a.d.O {
	final List<Edge> edges = new ArrayList<>();

	public EdgeCursor edges() {
		return new EdgeCursor(this.edges);
	}
}
