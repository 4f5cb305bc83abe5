package app.routing;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * The overview of a GraphView. With its client property Overview.AllowKeyboardNavigation set to
 * Boolean.TRUE, its OverviewKeyNavigator lets the keys zoom and scroll the view.
 */
public class OverviewController extends JComponent {
    final GraphView view;

    public OverviewController(GraphView view) {
        this.view = view;
        setFocusable(true);
        addKeyListener(new OverviewKeyNavigator(this));
    }

    /** Scrolls the view so that the world point x, y lies at the fraction anchor of its viewport. */
    void scrollTo(double x, double y, double anchor) {
        Dimension viewport = view.getViewport();
        view.setCenter(x + (0.5 - anchor) * viewport.getWidth() / view.getZoom(),
                y + (0.5 - anchor) * viewport.getHeight() / view.getZoom());
        view.refresh();
    }
}
