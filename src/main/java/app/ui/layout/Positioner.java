package app.ui.layout;

import app.geom.Size;
import app.ui.LayoutContext;
import app.ui.LayoutItem;
import app.ui.Side;

// Puts an item's box on the given side of its reference point, the origin of its coordinates.
class Positioner {

    void place(LayoutContext context, LayoutItem item, Side side) {
        Size size = item.size();
        switch (side) {
            case LEFT -> item.setPosition(-size.width(), -size.height() / 2);
            case RIGHT -> item.setPosition(0, -size.height() / 2);
            case TOP -> item.setPosition(-size.width() / 2, -size.height());
            case BOTTOM -> item.setPosition(-size.width() / 2, 0);
        }
    }
}
