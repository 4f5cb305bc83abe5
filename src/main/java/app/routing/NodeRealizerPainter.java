package app.routing;

import java.awt.Graphics2D;

/**
 * Allows custom drawing of NodeRealizers.
 */
public interface NodeRealizerPainter{
	/**
	 * Callback method to draw the specified NodeRealizer instance to the specified context.
	 * @param r The NodeRealizer instance
	 * @param gfx the graphics context
	 */
	public void paintNode(NodeRealizer r, Graphics2D gfx);
}
