/*
 * An edge between two nodes; creating it registers it with both of them.
 */
package app.graph;

public class Edge {
	private final Node source;
	private final Node target;

	public Edge(Node source, Node target) {
		this.source = source;
		this.target = target;
		source.edges.add(this);
		if (target != source) target.edges.add(this);
	}

	/**
	 * Returns the end of this edge that is not the given node.
	 */
	public Node opposite(Node node) {
		return node == this.source ? this.target : this.source;
	}
}
