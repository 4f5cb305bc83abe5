/*
 * The graph that a layout works on: nodes with a rectangle each (upper left corner and size),
 * edges, and data maps stored under keys. It is also the library's a.h.x, whose x, i and c are
 * nodes, nodeCount and dataMap; f_3, i_3, a_9, c(node) and h_4 a node's rectangle and center; a
 * and c_5 hand it a DataMap and store that under a key. The objects of the graph are its nodes,
 * and their bounds are the rectangles. A hidden node is out of nodes, nodeCount and objects until
 * it is unhidden. The parent map, the data map under b_2.PARENT_KEY, gives a node's parent in the
 * grouping hierarchy; store replaces it.
 */
package app.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import a.h.f.b_2;
import app.graph.DataMap;
import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeDataMap;
import app.graph.NodeList;

public class LayoutGraph extends a.h.x implements BoundsMap {
	private final NodeList nodes = new NodeList();
	private final Set<Node> hidden = new HashSet<>();
	private final List<Edge> edges = new ArrayList<>();
	private final Map<Node, Bounds> rects = new HashMap<>();
	private final Map<Object, DataMap> dataMaps = new HashMap<>();
	private DataMap handed;

	public Node createNode(double x, double y, double width, double height) {
		Node node = new Node();
		this.nodes.add(node);
		this.rects.put(node, new Bounds(x, y, width, height));
		return node;
	}

	public Edge createEdge(Node source, Node target) {
		Edge edge = new Edge(source, target);
		this.edges.add(edge);
		return edge;
	}

	public NodeCursor nodes() {
		if (this.hidden.isEmpty()) return this.nodes.cursor();
		NodeList shown = new NodeList();
		for (Node node : this.nodes) if (!this.hidden.contains(node)) shown.add(node);
		return shown.cursor();
	}

	public Iterator<Node> objects() {
		return new NodeList(nodes()).iterator();
	}

	public void hide(Node node) {
		this.hidden.add(node);
	}

	public void unhide(Node node) {
		this.hidden.remove(node);
	}

	public List<Edge> edges() {
		return this.edges;
	}

	public int nodeCount() {
		return this.nodes.size() - this.hidden.size();
	}

	public double xOf(Node node) {
		return this.rects.get(node).x();
	}

	public double yOf(Node node) {
		return this.rects.get(node).y();
	}

	public double widthOf(Node node) {
		return this.rects.get(node).width();
	}

	public double heightOf(Node node) {
		return this.rects.get(node).height();
	}

	public void setLocation(Node node, double x, double y) {
		this.rects.get(node).setLocation(x, y);
	}

	@Override
	public Bounds boundsOf(Object object) {
		return this.rects.get(object);
	}

	public DataMap dataMap(Object key) {
		return this.dataMaps.get(key);
	}

	public void addDataMap(Object key, DataMap map) {
		this.dataMaps.put(key, map);
	}

	public NodeDataMap parentMap() {
		NodeDataMap parents = (NodeDataMap) dataMap(b_2.PARENT_KEY);
		if (parents == null) store(parents = new NodeDataMap());
		return parents;
	}

	public void store(NodeDataMap parents) {
		addDataMap(b_2.PARENT_KEY, parents);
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

	@Override
	public double f_3(a.d.O node) {
		return xOf((Node) node);
	}

	@Override
	public double i_3(a.d.O node) {
		return yOf((Node) node);
	}

	@Override
	public double a_9(a.d.O node) {
		return widthOf((Node) node);
	}

	@Override
	public double c(a.d.O node) {
		return heightOf((Node) node);
	}

	@Override
	public a.i.C h_4(a.d.O node) {
		return new a.i.C(f_3(node) + a_9(node) / 2.0D, i_3(node) + c(node) / 2.0D);
	}

	@Override
	public void a(Object provider) {
		this.handed = (DataMap) provider;
	}

	@Override
	public void c_5(Object key) {
		addDataMap(key, this.handed);
	}
}
