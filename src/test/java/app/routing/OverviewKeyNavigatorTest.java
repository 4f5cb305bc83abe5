/*
 * Sends key presses straight to the OverviewController's first key listener and checks that they
 * zoom and scroll its GraphView only once the client property allows keyboard navigation.
 */
package app.routing;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.geom.Point2D;
import org.junit.jupiter.api.Test;

class OverviewKeyNavigatorTest {
    @Test
    void keysZoomAndScrollTheViewOnlyWhenAllowed() {
        GraphView view = new GraphView(new Graph2D());
        view.setSize(400, 200);
        view.setZoom(2);
        OverviewController overview = new OverviewController(view);
        press(overview, VK_SUBTRACT);
        press(overview, VK_LEFT);
        assertEquals(2, view.getZoom());
        assertEquals(new Point2D.Double(), view.getCenter());

        overview.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
        press(overview, VK_SUBTRACT);
        // Minus scales the zoom by 0.8 and plus by 1.25: 2 goes to 1.6 and back to 2.
        assertEquals(1.6, view.getZoom(), 1e-9);
        press(overview, VK_ADD);
        assertEquals(2, view.getZoom(), 1e-9);
        press(overview, VK_LEFT);
        press(overview, VK_DOWN);
        // At zoom 2 in a 400 by 200 view, left moves the centre's x by -100 and down moves y by
        // +50; right and up undo them.
        assertEquals(new Point2D.Double(-100, 50), view.getCenter());
        press(overview, VK_RIGHT);
        press(overview, VK_UP);
        assertEquals(new Point2D.Double(), view.getCenter());
    }

    private static void press(OverviewController overview, int code) {
        overview.getKeyListeners()[0].keyPressed(new KeyEvent(overview, KEY_PRESSED, 0, 0, code, CHAR_UNDEFINED));
    }
}
