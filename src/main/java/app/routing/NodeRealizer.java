/*
 * Holds one fixed rectangle in world coordinates that answers hit tests, visibility checks and
 * centre queries. It paints in two steps: fill in the fixed colour, then a black outline.
 */
package app.routing;

import app.model.Realizer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/** The drawing of a node: a filled rectangle with an outline. */
public class NodeRealizer implements Realizer {
    private static final Color FILL = new Color(255, 204, 0);
    private final Rectangle2D.Double bounds;

    public NodeRealizer(double x, double y, double width, double height) {
        bounds = new Rectangle2D.Double(x, y, width, height);
    }

    public boolean isVisibleIn(Rectangle2D area) {
        return bounds.intersects(area);
    }

    /**
     * Rectangle2D.contains counts the left and top sides as inside but not the right and bottom
     * sides.
     */
    public boolean contains(double x, double y) {
        return bounds.contains(x, y);
    }

    public double getCenterX() {
        return bounds.getCenterX();
    }

    public double getCenterY() {
        return bounds.getCenterY();
    }

    public void fill(Graphics2D gfx) {
        gfx.setColor(FILL);
        gfx.fill(bounds);
    }

    public void draw(Graphics2D gfx) {
        gfx.setColor(Color.BLACK);
        gfx.draw(bounds);
    }
}
