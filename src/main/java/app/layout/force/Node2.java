/*
 * The layout data of one node: its graph node, its center as a 3D position, its size and radius,
 * its parent (also its group()), its weight (0 unless set), and whether it is a group node, fixed,
 * locked or hidden. ForceNode, MutableForceNode and NodeInfo are views of it. size starts as the
 * larger side of the node's rectangle and radius as half its diagonal.
 */
package app.layout.force;

import app.graph.Node;

public class Node2 implements MutableForceNode, NodeInfo {
	private final Node node;
	private final Vector3Impl position;
	private final double width;
	private final double height;
	private double size;
	private double radius;
	private ForceNode parent;
	private boolean groupNode;
	private boolean fixed;
	private boolean locked;
	private boolean hidden;
	private double weight;

	Node2(Node node, double x, double y, double width, double height) {
		this.node = node;
		this.position = new Vector3Impl(x, y, 0.0D);
		this.width = width;
		this.height = height;
		this.size = Math.max(width, height);
		this.radius = Math.sqrt(width * width + height * height) / 2.0D;
	}

	public Node node() {
		return this.node;
	}

	public Vector3Impl position() {
		return this.position;
	}

	public Vector3 getPosition() {
		return this.position;
	}

	public ForceNode getParent() {
		return this.parent;
	}

	public void setParent(ForceNode parent) {
		this.parent = parent;
	}

	public ForceNode group() {
		return this.parent;
	}

	public boolean isGroupNode() {
		return this.groupNode;
	}

	public void setGroupNode(boolean groupNode) {
		this.groupNode = groupNode;
	}

	public boolean isFixed() {
		return this.fixed;
	}

	public void setFixed(boolean fixed) {
		this.fixed = fixed;
	}

	public boolean isLocked() {
		return this.locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isHidden() {
		return this.hidden;
	}

	public double getSize() {
		return this.size;
	}

	public void setSize(double size) {
		this.size = size;
	}

	public double getRadius() {
		return this.radius;
	}

	public void setRadius(double radius) {
		this.radius = radius;
	}

	public double radius() {
		return this.radius;
	}

	public double getX() {
		return this.position.getX();
	}

	public double getY() {
		return this.position.getY();
	}

	public double getZ() {
		return this.position.getZ();
	}

	public double x() {
		return getX();
	}

	public double y() {
		return getY();
	}

	public void setX(double x) {
		this.position.setX(x);
	}

	public void setY(double y) {
		this.position.setY(y);
	}

	public double weight() {
		return this.weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public double width() {
		return this.width;
	}

	public double height() {
		return this.height;
	}
}
