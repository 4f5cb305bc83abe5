/*
 * Sorts nodes into the square cells of a grid over their x-y positions. neighborsOf lists the other
 * non-empty cells as ClusterEdges whose limit is half the distance between the two cells' centers
 * of mass, so that a cell counts as one mass only when it is small against its distance;
 * allNeighborsOf lists the other non-empty cells themselves.
 */
package app.layout.force.cluster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.graph.Node;

public class ClusterIndex {
	private final ClusterEdge[][] cells;
	private final double minX;
	private final double minY;
	private final double cellSize;
	private final Map<Node, ClusterEdge> clusterOf = new HashMap<>();

	/**
	 * A grid whose cells of the given size cover the rectangle from (minX, minY) to (maxX, maxY).
	 */
	public ClusterIndex(double minX, double minY, double maxX, double maxY, double cellSize) {
		this.minX = minX;
		this.minY = minY;
		this.cellSize = cellSize;
		this.cells = new ClusterEdge[(int) ((maxY - minY) / cellSize) + 1][(int) ((maxX - minX) / cellSize) + 1];
		for (ClusterEdge[] row : this.cells) {
			for (int column = 0; column < row.length; column++) row[column] = new ClusterEdge();
		}
	}

	public void add(Node node, double x, double y, double z) {
		ClusterEdge cell = this.cells[(int) ((y - this.minY) / this.cellSize)][(int) ((x - this.minX) / this.cellSize)];
		cell.add(node, x, y, z);
		this.clusterOf.put(node, cell);
	}

	public Cluster clusterOf(Node node) {
		return this.clusterOf.get(node);
	}

	public Cluster[][] cells() {
		return this.cells;
	}

	public List<ClusterEdge> allNeighborsOf(Cluster cluster) {
		List<ClusterEdge> result = new ArrayList<>();
		for (ClusterEdge[] row : this.cells) {
			for (ClusterEdge cell : row) {
				if (cell != cluster && cell.nodeCount() > 0) result.add(cell);
			}
		}
		return result;
	}

	public List<ClusterEdge> neighborsOf(Cluster cluster) {
		ClusterEdge from = (ClusterEdge) cluster;
		List<ClusterEdge> result = new ArrayList<>();
		for (ClusterEdge cell : allNeighborsOf(cluster)) {
			double dx = cell.centerX() - from.centerX();
			double dy = cell.centerY() - from.centerY();
			result.add(new ClusterEdge(cell, Math.sqrt(dx * dx + dy * dy) / 2.0D));
		}
		return result;
	}
}
