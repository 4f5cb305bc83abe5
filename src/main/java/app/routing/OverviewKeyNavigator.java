/*
 * Provides keyboard navigation for an overview's view. The AWT key codes for numpad minus and plus
 * zoom out and in by a factor of 1.25, and the four arrow codes scroll the view center by half a
 * viewport.
 */
package app.routing;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

class OverviewKeyNavigator implements KeyListener {
    private final OverviewController overview;
    private static final long navKey = com.jetbrains.cidr.lang.types.d.a(-5067633259450277892L, 2840058913575762417L, null)
            .a(31303910161436L);

    OverviewKeyNavigator(OverviewController overviewController) {
        this.overview = overviewController;
    }

    public void keyTyped(KeyEvent keyEvent) {
    }

    public void keyReleased(KeyEvent keyEvent) {
    }

    public void keyPressed(KeyEvent keyEvent) {
        long key = navKey ^ 0x1c3a20e747eL;
        boolean enabled = EdgeRealizer.enabled;
        // Navigation stays off unless the client property holds Boolean.TRUE; a missing property
        // or any other value causes the key to be ignored.
        if (!Boolean.TRUE.equals(this.overview.getClientProperty("Overview.AllowKeyboardNavigation"))) {
            return;
        }
        // each case only continues into the following ones while the shared flag is set
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.VK_SUBTRACT:
                // Dividing by 1.25 zooms out, so a zoom of 2.0 becomes 1.6, and VK_ADD multiplies
                // it back to 2.0.
                this.overview.view.setZoom(this.overview.view.getZoom() / 1.25d);
                this.overview.view.refresh();
                if (!enabled) {
                    return;
                }
            case KeyEvent.VK_ADD:
                this.overview.view.setZoom(this.overview.view.getZoom() * 1.25d);
                this.overview.view.refresh();
                if (!enabled) {
                    return;
                }
            case KeyEvent.VK_LEFT:
                Point2D leftCenter = this.overview.view.getCenter();
                // The step is half the viewport width converted to world units by dividing by the
                // zoom. For example, a 400-pixel viewport at zoom 2 moves the center 100 units
                // left, and VK_RIGHT moves it the same amount right.
                this.overview.scrollTo(leftCenter.getX() - this.overview.view.getViewport().getWidth() * 0.5d / this.overview.view.getZoom(), leftCenter.getY(), 0.5d);
                if (!enabled) {
                    return;
                }
            case KeyEvent.VK_RIGHT:
                Point2D rightCenter = this.overview.view.getCenter();
                this.overview.scrollTo(rightCenter.getX() + this.overview.view.getViewport().getWidth() * 0.5d / this.overview.view.getZoom(), rightCenter.getY(), 0.5d);
                if (!enabled) {
                    return;
                }
            case KeyEvent.VK_UP:
                Point2D upCenter = this.overview.view.getCenter();
                // The vertical keys use the viewport height in the same way: VK_UP moves up by
                // decreasing y, and VK_DOWN moves down by increasing it.
                this.overview.scrollTo(upCenter.getX(), upCenter.getY() - this.overview.view.getViewport().getHeight() * 0.5d / this.overview.view.getZoom(), 0.5d);
                if (!enabled) {
                    return;
                }
            case KeyEvent.VK_DOWN:
                Point2D downCenter = this.overview.view.getCenter();
                this.overview.scrollTo(downCenter.getX(), downCenter.getY() + this.overview.view.getViewport().getHeight() * 0.5d / this.overview.view.getZoom(), 0.5d);
                return;
            default:
                return;
        }
    }
}
