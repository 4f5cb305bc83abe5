package app.routing;

import app.model.Realizer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/** The drawing of an edge: a line between the centres of its end nodes' realizers. */
public class EdgeRealizer implements Realizer {
    /** A decompiler flag that stays false; the branches on it are the off path. */
    public static boolean enabled;
    private final NodeRealizer source;
    private final NodeRealizer target;

    EdgeRealizer(NodeRealizer source, NodeRealizer target) {
        this.source = source;
        this.target = target;
    }

    private Line2D line() {
        return new Line2D.Double(source.getCenterX(), source.getCenterY(), target.getCenterX(), target.getCenterY());
    }

    /** Adds the line's bounds, widened by its stroke, to rect, or sets them when rect is empty. */
    public void computeBounds(Rectangle2D.Double rect) {
        Rectangle2D line = line().getBounds2D();
        Rectangle2D.Double bounds = new Rectangle2D.Double(line.getX() - 1, line.getY() - 1, line.getWidth() + 2, line.getHeight() + 2);
        if (rect.isEmpty())
            rect.setRect(bounds);
        else
            rect.add(bounds);
    }

    public void fill(Graphics2D gfx) {
        gfx.setColor(Color.BLACK);
        gfx.fill(line());
    }

    public void draw(Graphics2D gfx) {
        gfx.setColor(Color.BLACK);
        gfx.draw(line());
    }
}
