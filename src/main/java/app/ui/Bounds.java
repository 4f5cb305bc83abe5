/*
 * A Rect subtype with no state of its own; LayoutContext stores one per key.
 */
package app.ui;

import app.geom.Rect;

public class Bounds extends Rect {

    public Bounds(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}
