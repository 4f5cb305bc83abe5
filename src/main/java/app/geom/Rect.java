/*
 * A mutable box, its corner and size, read through same-named accessors; Size extends it and
 * returns itself as its box.
 */
package app.geom;

public class Rect {

    /**
     * The fields are public, so any holder can change the box directly.
     */
    public double x;
    public double y;
    public double width;
    public double height;

    public Rect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double x() {
        return this.x;
    }

    public double y() {
        return this.y;
    }

    public double width() {
        return this.width;
    }

    public double height() {
        return this.height;
    }
}
