package app.geom;

// One edge of an item's box: the x range from..to at the given level.
public class Contour {

    final double from;
    final double to;
    final double level;

    public Contour(double from, double to, double level) {
        this.from = from;
        this.to = to;
        this.level = level;
    }

    // How far this contour must move to touch the lowest lower contour of the accumulator above its range.
    public double distanceTo(Accumulator accumulator) {
        return accumulator.reach(false, this.from, this.to) - this.level;
    }
}
