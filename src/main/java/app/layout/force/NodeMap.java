/*
 * Finds the layout data of the graph's nodes and edges; LayoutState implements it.
 */
package app.layout.force;

import app.graph.Edge;
import app.graph.Node;
import app.layout.LayoutGraph;

interface NodeMap {
	Node2 nodeOf(Node node);

	EdgeData edgeOf(Edge edge);

	LayoutGraph context();

	/**
	 * The layout data of an edge: its target length.
	 */
	record EdgeData(double length) {
	}
}
