/*
 * Walks a list of edges: ok tells whether it is on an edge, edge returns it, next moves on.
 */
package app.graph;

import java.util.List;

public class EdgeCursor {
	private final List<Edge> edges;
	private int index;

	EdgeCursor(List<Edge> edges) {
		this.edges = edges;
	}

	public boolean ok() {
		return this.index < this.edges.size();
	}

	public Edge edge() {
		return this.edges.get(this.index);
	}

	public void next() {
		this.index++;
	}
}
