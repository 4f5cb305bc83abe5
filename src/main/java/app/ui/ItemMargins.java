package app.ui;

import app.geom.Insets;
import app.graph.NodeKey;

public class ItemMargins extends Insets {

    public ItemMargins(double top, double left, double bottom, double right) {
        super(top, left, bottom, right);
    }

    // The margins set for the key in the context, or null.
    public static ItemMargins of(LayoutContext context, NodeKey key) {
        return context.margins.get(key);
    }
}
