/*
 * The data of one layout run: a Node2 per node of the graph, made from its rectangle, and an
 * EdgeData per edge with the run's edge length. ratio and distanceChange tell how much the last
 * round moved, in edge lengths: ratio is the largest move of a node and distanceChange the mean
 * move per node. Both start at 1.
 */
package app.layout.force;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeCursor;
import app.layout.LayoutGraph;

public class LayoutState implements NodeMap {
	private final LayoutGraph graph;
	private final Map<Object, Node2> nodes = new HashMap<>();
	private final List<Node2> nodeList = new ArrayList<>();
	private final Map<Edge, EdgeData> edges = new HashMap<>();
	private double ratio = 1.0D;
	private double distanceChange = 1.0D;

	LayoutState(LayoutGraph graph, double edgeLength) {
		this.graph = graph;
		for (NodeCursor it = graph.nodes(); it.ok(); it.next()) {
			Node node = it.node();
			double width = graph.widthOf(node);
			double height = graph.heightOf(node);
			Node2 data = new Node2(node, graph.xOf(node) + width / 2.0D, graph.yOf(node) + height / 2.0D, width, height);
			this.nodes.put(node, data);
			this.nodeList.add(data);
		}
		for (Edge edge : graph.edges()) this.edges.put(edge, new EdgeData(edgeLength));
	}

	public LayoutGraph getGraph() {
		return this.graph;
	}

	public LayoutGraph context() {
		return this.graph;
	}

	public Node2 nodeOf(Node node) {
		return this.nodes.get(node);
	}

	public EdgeData edgeOf(Edge edge) {
		return this.edges.get(edge);
	}

	public Node2 getNodeData(Object node) {
		return this.nodes.get(node);
	}

	public Node2 getNode(Object node) {
		return this.nodes.get(node);
	}

	public Node2 nodeInfo(Node node) {
		return this.nodes.get(node);
	}

	List<Node2> nodes() {
		return this.nodeList;
	}

	public double getRatio() {
		return this.ratio;
	}

	public double getDistanceChange() {
		return this.distanceChange;
	}

	/**
	 * The center of the bounding box of the node centers.
	 */
	public double getCenterX() {
		double min = Double.MAX_VALUE;
		double max = -Double.MAX_VALUE;
		for (Node2 node : this.nodeList) {
			min = Math.min(min, node.getX());
			max = Math.max(max, node.getX());
		}
		return (min + max) / 2.0D;
	}

	public double getCenterY() {
		double min = Double.MAX_VALUE;
		double max = -Double.MAX_VALUE;
		for (Node2 node : this.nodeList) {
			min = Math.min(min, node.getY());
			max = Math.max(max, node.getY());
		}
		return (min + max) / 2.0D;
	}

	/**
	 * Records one round in which the nodes moved by totalMove together and each by largestMove at
	 * most, both in edge lengths.
	 */
	void update(double totalMove, double largestMove) {
		this.ratio = largestMove;
		this.distanceChange = this.nodeList.isEmpty() ? 0.0D : totalMove / this.nodeList.size();
	}

	/**
	 * Writes the node centers back into the graph as the upper left corners of their rectangles.
	 */
	void writeBack() {
		for (Node2 node : this.nodeList) {
			this.graph.setLocation(node.node(), node.getX() - node.width() / 2.0D, node.getY() - node.height() / 2.0D);
		}
	}
}
