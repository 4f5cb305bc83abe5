/*
 * A group of nodes that the repulsion may treat together.
 */
package app.layout.force.cluster;

import app.graph.NodeList;

public class Cluster {
	final NodeList nodes;

	Cluster(NodeList nodes) {
		this.nodes = nodes;
	}

	public NodeList nodes() {
		return this.nodes;
	}
}
