package app.ui;

import app.graph.NodeKey;

public class ItemMargins {

    public final double top;
    public final double left;
    public final double bottom;
    public final double right;

    public ItemMargins(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    // The margins set for the key in the context, or null.
    public static ItemMargins of(LayoutContext context, NodeKey key) {
        return context.margins.get(key);
    }
}
