/*
 * A list of nodes that can be filled from a cursor and walked with one.
 */
package app.graph;

import java.util.ArrayList;

public class NodeList extends ArrayList<Node> {

	public NodeList() {
	}

	public NodeList(NodeCursor nodes) {
		for (; nodes.ok(); nodes.next()) add(nodes.node());
	}

	public NodeCursor cursor() {
		return new NodeCursor(this);
	}
}
