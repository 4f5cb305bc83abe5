/*
 * A mutable box, its upper left corner and its size, with two equal sets of readers (getX style
 * and x style); after construction only the corner can change, through setLocation.
 */
package app.layout;

/** The box of a graph item: its upper left corner and its size. */
public class Bounds {
    private double x;
    private double y;
    private double width;
    private double height;

    public Bounds(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double x() {
        return x;
    }

    public double y() {
        return y;
    }

    public double width() {
        return width;
    }

    public double height() {
        return height;
    }

    /**
     * Moves the box without resizing it; LayoutGraph.setLocation writes through here, so every
     * holder of this object sees the new corner.
     */
    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
