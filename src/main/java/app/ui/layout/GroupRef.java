package app.ui.layout;

import app.graph.LayoutNode;

// Registered for a key that stands for its target node.
public record GroupRef(LayoutNode target) {
}
