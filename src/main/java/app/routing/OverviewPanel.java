/*
 * A JPanel that keeps a reference to its OverviewContainer and overrides paintComponent to draw
 * nothing, not even the usual background fill.
 */
package app.routing;

import java.awt.Graphics;

import javax.swing.JPanel;

class OverviewPanel extends JPanel {
    private final OverviewContainer container;

    OverviewPanel(OverviewContainer overviewContainer) {
        this.container = overviewContainer;
    }

    protected void paintComponent(Graphics graphics) {
    }
}
