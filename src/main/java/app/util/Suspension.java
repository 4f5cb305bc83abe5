/*
 * Takes nodes out of a layout graph for a while: a suspended node is out of the graph's nodes and
 * count until resume brings back every node that this suspension took out.
 */
package app.util;

import app.graph.Node;
import app.graph.NodeList;
import app.layout.LayoutGraph;

public class Suspension {
	private final LayoutGraph graph;
	private final NodeList suspended = new NodeList();

	public Suspension(LayoutGraph graph) {
		this.graph = graph;
	}

	public void suspend(Node node) {
		this.graph.hide(node);
		this.suspended.add(node);
	}

	public void suspendAll(NodeList nodes) {
		for (Node node : nodes) suspend(node);
	}

	public void resume() {
		for (Node node : this.suspended) this.graph.unhide(node);
		this.suspended.clear();
	}
}
