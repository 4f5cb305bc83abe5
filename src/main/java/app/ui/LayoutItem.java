/*
 * Pairs an item's flags with a Size whose x and y start at 0 and change only through setPosition.
 * setPosition writes into that same Size, so size() shows the placed position.
 */
package app.ui;

import app.geom.Size;

public class LayoutItem {

    private final Size size;
    private final ItemFlags flags;

    public LayoutItem(double width, double height, ItemFlags flags) {
        this.size = new Size(0, 0, width, height);
        this.flags = flags;
    }

    public Size size() {
        return this.size;
    }

    public ItemFlags flags() {
        return this.flags;
    }

    // The item's length along its anchor, the x axis.
    public double extent() {
        return this.size.width;
    }

    public double x() {
        return this.size.x;
    }

    public double y() {
        return this.size.y;
    }

    public void setPosition(double x, double y) {
        this.size.x = x;
        this.size.y = y;
    }
}
