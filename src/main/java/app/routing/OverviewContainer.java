package app.routing;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/** Holds an overview inside an OverviewPanel, which paints no background of its own. */
public class OverviewContainer extends JPanel {
    public OverviewContainer(OverviewController overview) {
        super(new BorderLayout());
        OverviewPanel panel = new OverviewPanel(this);
        panel.setLayout(new BorderLayout());
        panel.add(overview);
        add(panel);
    }
}
