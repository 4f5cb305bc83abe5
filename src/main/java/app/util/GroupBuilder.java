/*
 * Leaves one group of a layout graph in it at a time: add(root) suspends every node that the
 * group map does not map to root (the nodes of the group added before come back first), and
 * finish brings back all of them.
 */
package app.util;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeDataMap;
import app.graph.NodeList;
import app.layout.LayoutGraph;

public class GroupBuilder {
	private final LayoutGraph graph;
	private final NodeDataMap group;
	private final Suspension suspension;

	public GroupBuilder(LayoutGraph graph, NodeDataMap group) {
		this.graph = graph;
		this.group = group;
		this.suspension = new Suspension(graph);
	}

	public void add(Node root) {
		this.suspension.resume();
		NodeList others = new NodeList();
		for (NodeCursor nodes = this.graph.nodes(); nodes.ok(); nodes.next()) {
			if (this.group.get(nodes.node()) != root) others.add(nodes.node());
		}
		this.suspension.suspendAll(others);
	}

	public void finish() {
		this.suspension.resume();
	}
}
