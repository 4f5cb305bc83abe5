/*
 * A short example of the library: lays out a small graph with ForceLayouter and a BoundsFitter
 * step, routes its edges with EdgeRouter, paints it through a GraphView into example.png, and
 * writes a table node with TableSerializer to example.graphml.
 */
package app.example;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import app.graph.Node;
import app.graph.GraphEdge;
import app.graph.GraphNode;
import app.io.graphml.output.WriteContext;
import app.io.graphml.output.XmlWriter;
import app.layout.Bounds;
import app.layout.LayoutContext;
import app.layout.LayoutGraph;
import app.layout.force.BoundsFitter;
import app.layout.force.ForceLayouter;
import app.routing.EdgeRouter;
import app.routing.Graph2D;
import app.routing.GraphRenderer;
import app.routing.GraphView;
import app.routing.NodeRealizer;
import app.routing.table.TableGraph;
import graphml.table.TableSerializer;

public class Example {

	public static void main(String[] args) throws Exception {
		// 1. lay out four far-apart nodes in a ring with a chord; the step first fits them into 400 x 300
		LayoutGraph graph = new LayoutGraph();
		List<Node> nodes = new ArrayList<>();
		for (int i = 0; i < 4; i++) nodes.add(graph.createNode(i * 1000, i % 2 * 800, 30, 30));
		int[][] links = { { 0, 1 }, { 1, 2 }, { 2, 3 }, { 3, 0 }, { 0, 2 } };
		for (int[] link : links) graph.createEdge(nodes.get(link[0]), nodes.get(link[1]));
		ForceLayouter layouter = new ForceLayouter();
		layouter.addStep(new BoundsFitter(new Rectangle2D.Double(0, 0, 400, 300)));
		layouter.doLayout(graph);
		for (int i = 0; i < nodes.size(); i++) {
			System.out.printf("layout: node %d at (%.1f, %.1f)%n", i, graph.xOf(nodes.get(i)), graph.yOf(nodes.get(i)));
		}

		// 2. route the edges that enter a group: node 0 outside, nodes 1 to 3 in a group
		LayoutContext context = new LayoutContext();
		GraphNode group = context.createNode(context.getRoot());
		List<GraphNode> routed = new ArrayList<>();
		for (int i = 0; i < nodes.size(); i++) {
			GraphNode node = context.createNode(i == 0 ? context.getRoot() : group);
			Node source = nodes.get(i);
			context.setBounds(node, new Bounds(graph.xOf(source), graph.yOf(source), graph.widthOf(source), graph.heightOf(source)));
			routed.add(node);
		}
		List<GraphEdge> edges = new ArrayList<>();
		for (int[] link : links) edges.add(context.createEdge(routed.get(link[0]), routed.get(link[1])));
		new EdgeRouter().doLayout(context);
		for (int i = 0; i < edges.size(); i++) {
			List<Point2D> route = context.getRoute(edges.get(i));
			StringBuilder points = new StringBuilder(route == null ? " not routed" : "");
			if (route != null) for (Point2D point : route) points.append(String.format(" (%.1f, %.1f)", point.getX(), point.getY()));
			System.out.printf("routing: edge %d-%d%s%n", links[i][0], links[i][1], points);
		}

		// 3. paint the laid out graph into a PNG
		Graph2D view2D = new Graph2D();
		List<app.base.Node> shown = new ArrayList<>();
		for (Node node : nodes) {
			shown.add(view2D.createNode(new NodeRealizer(graph.xOf(node), graph.yOf(node), graph.widthOf(node), graph.heightOf(node))));
		}
		for (int[] link : links) view2D.createEdge(shown.get(link[0]), shown.get(link[1]));
		GraphView view = new GraphView(view2D);
		view.setSize(400, 300);
		view.setCenter(200, 150);
		view.setGraphRenderable(new GraphRenderer());
		BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);
		Graphics2D gfx = image.createGraphics();
		view.paint(gfx);
		gfx.dispose();
		File png = new File("example.png");
		ImageIO.write(image, "png", png);
		System.out.println("view: wrote " + png.getPath());

		// 4. write a table node with two columns and a row to GraphML
		TableGraph table = new TableGraph();
		table.getStructure().addColumn();
		table.getStructure().addColumn();
		table.getStructure().addRow();
		File xml = new File("example.graphml");
		try (Writer out = new FileWriter(xml)) {
			XmlWriter writer = new XmlWriter(out).writeStartElement("node", "http://www.yworks.com/xml/graphml");
			new TableSerializer().writeTo(table, writer, new WriteContext());
			writer.writeEndElement().flush();
		}
		System.out.println("graphml: wrote " + xml.getPath() + " (" + xml.length() + " bytes)");
	}
}
