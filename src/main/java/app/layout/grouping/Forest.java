/*
 * The grouping hierarchy of a layout graph's nodes, read from its parent map when the forest is
 * made: a node whose parent is not a node of the graph hangs below rootNode, a node of no graph.
 * A graph is already a forest when none of its nodes has a parent among them, every node a tree of
 * its own.
 */
package app.layout.grouping;

import java.util.HashMap;
import java.util.Map;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeDataMap;
import app.layout.LayoutGraph;

public class Forest {
	private final Node root = new Node();
	private final Map<Node, Node> parents = new HashMap<>();

	public Forest(LayoutGraph graph) {
		for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) this.parents.put(nodes.node(), this.root);
		NodeDataMap parentMap = graph.parentMap();
		for (Map.Entry<Node, Node> entry : this.parents.entrySet()) {
			Object parent = parentMap.get(entry.getKey());
			if (this.parents.containsKey(parent)) entry.setValue((Node) parent);
		}
	}

	public static boolean isForest(LayoutGraph graph) {
		Forest forest = new Forest(graph);
		return forest.parents.values().stream().allMatch(parent -> parent == forest.root);
	}

	public boolean contains(Node node) {
		return this.parents.containsKey(node);
	}

	public Node parentOf(Node node) {
		return this.parents.get(node);
	}

	public Node rootNode() {
		return this.root;
	}

	public void dispose() {
		this.parents.clear();
	}
}
