/*
 * The writable view of a node's layout data; Node2 implements it.
 */
package app.layout.force;

public interface MutableForceNode extends ForceNode {
	void setX(double x);

	void setY(double y);

	void setParent(ForceNode parent);

	void setFixed(boolean fixed);

	void setLocked(boolean locked);

	void setSize(double size);

	void setRadius(double radius);

	void setGroupNode(boolean groupNode);
}
