/*
 * The read view of a node's layout data; Node2 implements it.
 */
package app.layout.force;

public interface ForceNode {
	Vector3 getPosition();

	ForceNode getParent();

	boolean isFixed();

	double getSize();

	double getRadius();

	double getX();

	double getY();

	double getZ();
}
