package app.ui.layout;

import app.geom.Range;
import app.graph.LayoutNode;

// A node of a fixed key's ref list, with the x range its items are anchored to.
public record Entry(LayoutNode node, Range range) {
}
