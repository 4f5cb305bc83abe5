package app.routing;

import java.awt.Graphics2D;

/**
 * Allows custom drawing of a <code>Graph2D</code> to a graphics context.
 */
public interface Painter{
	/**
	 * Draws the specified graph to the specified <code>Graphics2D</code> object.
	 */
	void paint(Graph2D graph, Graphics2D gfx);
}
