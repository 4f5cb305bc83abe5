/*
 * The graph that a layout works on: nodes with a rectangle each (upper left corner and size),
 * edges, and data maps stored under keys. It is also the library's a.h.x, whose x, i and c are
 * nodes, nodeCount and dataMap.
 */
package app.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.graph.DataMap;
import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

public class LayoutGraph extends a.h.x {
	private final NodeList nodes = new NodeList();
	private final List<Edge> edges = new ArrayList<>();
	private final Map<Node, double[]> rects = new HashMap<>();
	private final Map<Object, DataMap> dataMaps = new HashMap<>();

	public Node createNode(double x, double y, double width, double height) {
		Node node = new Node();
		this.nodes.add(node);
		this.rects.put(node, new double[] { x, y, width, height });
		return node;
	}

	public Edge createEdge(Node source, Node target) {
		Edge edge = new Edge(source, target);
		this.edges.add(edge);
		return edge;
	}

	public NodeCursor nodes() {
		return this.nodes.cursor();
	}

	public List<Edge> edges() {
		return this.edges;
	}

	public int nodeCount() {
		return this.nodes.size();
	}

	public double xOf(Node node) {
		return this.rects.get(node)[0];
	}

	public double yOf(Node node) {
		return this.rects.get(node)[1];
	}

	public double widthOf(Node node) {
		return this.rects.get(node)[2];
	}

	public double heightOf(Node node) {
		return this.rects.get(node)[3];
	}

	public void setLocation(Node node, double x, double y) {
		double[] rect = this.rects.get(node);
		rect[0] = x;
		rect[1] = y;
	}

	public DataMap dataMap(Object key) {
		return this.dataMaps.get(key);
	}

	public void addDataMap(Object key, DataMap map) {
		this.dataMaps.put(key, map);
	}

	@Override
	public NodeCursor x() {
		return nodes();
	}

	@Override
	public int i() {
		return nodeCount();
	}

	@Override
	public DataMap c(Object key) {
		return dataMap(key);
	}
}
