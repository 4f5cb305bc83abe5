/*
 * Builds contours over a size's rect from x to x plus width, the lower one at y and the upper one
 * at y plus height. For example, x 5, width 10, y 2 and height 4 give 5,15,2 and 5,15,6.
 */
package app.ui.layout;

import app.geom.Contour;
import app.geom.Rect;
import app.geom.Size;

final class Contours {

    private Contours() {
    }

    static Contour lower(Size size) {
        Rect rect = size.rect();
        return new Contour(rect.x, rect.x + rect.width, rect.y);
    }

    static Contour upper(Size size) {
        Rect rect = size.rect();
        return new Contour(rect.x, rect.x + rect.width, rect.y + rect.height);
    }
}
