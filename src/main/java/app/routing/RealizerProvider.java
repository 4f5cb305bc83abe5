package app.routing;

import app.model.Realizer;

/**
 * Supplies a realizer for a graph.
 */
public interface RealizerProvider{
	/**
	 * Returns a realizer for the specified graph instance.
	 */
	Realizer getRealizer(Graph2D graph);
}
