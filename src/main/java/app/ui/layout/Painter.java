package app.ui.layout;

import app.geom.Rect;
import app.geom.Size;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

// Draws boxes onto a Graphics2D; rows stack from the level start, or from the level end.
class Painter {

    private final Graphics2D graphics;
    private final double start;
    private final double end;

    Painter(Graphics2D graphics, double start, double end) {
        this.graphics = graphics;
        this.start = start;
        this.end = end;
    }

    double start() {
        return this.start;
    }

    double end() {
        return this.end;
    }

    void draw(Size size) {
        Rect rect = size.rect();
        this.draw(rect.x, rect.y, rect.width, rect.height);
    }

    void draw(double x, double y, double width, double height) {
        this.graphics.draw(new Rectangle2D.Double(x, y, width, height));
    }
}
