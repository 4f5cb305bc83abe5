/*
 * A force on one node: computeDisplacement writes the node's displacement into displ, which the
 * caller hands in cleared, and returns it.
 */
package app.layout.force;

public interface Force {
	Vector3 computeDisplacement(Node2 node, LayoutContext context, MutableVector3 displ);
}
