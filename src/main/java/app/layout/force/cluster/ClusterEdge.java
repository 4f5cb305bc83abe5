/*
 * A cluster seen from another one: its nodes' center of mass, their count, its extent (half the
 * larger side of the nodes' bounding box in x-y) and a limit. A cluster whose extent is above its
 * limit is too spread out, seen from where it is looked at, to count as one mass. The cells of a
 * ClusterIndex are clusters of this kind with no limit.
 */
package app.layout.force.cluster;

import app.graph.Node;
import app.graph.NodeList;

public class ClusterEdge extends Cluster {
	private double sumX;
	private double sumY;
	private double sumZ;
	private double minX = Double.MAX_VALUE;
	private double minY = Double.MAX_VALUE;
	private double maxX = -Double.MAX_VALUE;
	private double maxY = -Double.MAX_VALUE;
	private final double limit;

	ClusterEdge() {
		super(new NodeList());
		this.limit = Double.MAX_VALUE;
	}

	/**
	 * The cell as seen with the given limit; it shares the cell's nodes and figures.
	 */
	ClusterEdge(ClusterEdge cell, double limit) {
		super(cell.nodes);
		this.sumX = cell.sumX;
		this.sumY = cell.sumY;
		this.sumZ = cell.sumZ;
		this.minX = cell.minX;
		this.minY = cell.minY;
		this.maxX = cell.maxX;
		this.maxY = cell.maxY;
		this.limit = limit;
	}

	void add(Node node, double x, double y, double z) {
		this.nodes.add(node);
		this.sumX += x;
		this.sumY += y;
		this.sumZ += z;
		this.minX = Math.min(this.minX, x);
		this.minY = Math.min(this.minY, y);
		this.maxX = Math.max(this.maxX, x);
		this.maxY = Math.max(this.maxY, y);
	}

	public int nodeCount() {
		return this.nodes.size();
	}

	public double centerX() {
		return this.sumX / nodeCount();
	}

	public double centerY() {
		return this.sumY / nodeCount();
	}

	public double centerZ() {
		return this.sumZ / nodeCount();
	}

	public double extent() {
		return nodeCount() == 0 ? 0.0D : Math.max(this.maxX - this.minX, this.maxY - this.minY) / 2.0D;
	}

	public double limit() {
		return this.limit;
	}
}
