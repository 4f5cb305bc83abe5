package app.geom;

import java.util.ArrayList;
import java.util.List;

/*
 * The contour of the items stacked so far, over the x range low..high and starting at level base:
 * upper contours raise it, lower contours lower it. start() is its highest level, end() its lowest.
 */
public class Accumulator {

    private final List<Contour> uppers = new ArrayList<>();
    private final List<Contour> lowers = new ArrayList<>();
    private double low;
    private double high;
    private double base;

    public Accumulator(double low, double high, double base) {
        this.reset(low, high, base);
    }

    public void reset(double low, double high, double base) {
        this.low = low;
        this.high = high;
        this.base = base;
        this.uppers.clear();
        this.lowers.clear();
    }

    public double start() {
        return this.reach(true, this.low, this.high);
    }

    public double end() {
        return this.reach(false, this.low, this.high);
    }

    // How far the contour lies beyond the highest upper contour over its range.
    public double gapTo(Contour contour) {
        return contour.level - this.reach(true, contour.from, contour.to);
    }

    public void addUpper(Contour contour) {
        this.uppers.add(contour);
    }

    public void addLower(Contour contour) {
        this.lowers.add(contour);
    }

    double reach(boolean upper, double from, double to) {
        double level = this.base;
        for (Contour contour : upper ? this.uppers : this.lowers) {
            if (contour.from < Math.min(to, this.high) && contour.to > Math.max(from, this.low)) {
                level = upper ? Math.max(level, contour.level) : Math.min(level, contour.level);
            }
        }
        return level;
    }
}
