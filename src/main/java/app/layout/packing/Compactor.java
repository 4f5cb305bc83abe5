/*
 * Packs the nodes that are in a layout graph into a rectangle: taken in their order from top to
 * bottom (left to right among equal tops), they are set side by side in rows from the rectangle's
 * upper left corner, and a node that would reach past the right side starts a new row below the
 * tallest node of the row before. A row always takes at least one node; rows that do not fit in
 * the height reach below it.
 */
package app.layout.packing;

import java.util.Comparator;
import app.graph.Node;
import app.graph.NodeList;
import app.layout.LayoutGraph;

public final class Compactor {

	private Compactor() {
	}

	public static void compact(LayoutGraph graph, double x, double y, double width, double height) {
		NodeList nodes = new NodeList(graph.nodes());
		nodes.sort(Comparator.comparingDouble(graph::yOf).thenComparingDouble(graph::xOf));
		double left = x;
		double top = y;
		double rowHeight = 0.0D;
		for (Node node : nodes) {
			if (left > x && left + graph.widthOf(node) > x + width) {
				left = x;
				top += rowHeight;
				rowHeight = 0.0D;
			}
			graph.setLocation(node, left, top);
			left += graph.widthOf(node);
			rowHeight = Math.max(rowHeight, graph.heightOf(node));
		}
	}
}
