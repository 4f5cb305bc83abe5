package app.geom;

// An item's box; it moves with the item.
public class Size extends Rect {

    public Size(double x, double y, double width, double height) {
        super(x, y, width, height);
    }

    public Rect rect() {
        return this;
    }
}
