/*
 * Base for repulsive forces that push a node away from single nodes or from whole clusters found
 * through a ClusterIndex. applyTo caches the context's node map and then calls the subclass's
 * computeForce, which uses the apply* helpers. All of these end in applyRepulsion, which writes
 * into p_force. nodeOf reads the cached map, so applyTo must run before any helper that looks up
 * nodes.
 */
package app.layout.force;

import java.util.List;
import app.graph.Node;
import app.graph.NodeList;
import app.layout.force.cluster.Cluster;
import app.layout.force.cluster.ClusterEdge;
import app.layout.force.cluster.ClusterIndex;

abstract class EdgeForceBase
{
  /**
   * Set on every applyTo call and null before the first one, so nodeOf throws a
   * NullPointerException if it is called earlier.
   */
  protected NodeMap nodeMap;
  private final ForceContext context;
  
  void applyTo(Node2 p_node, LayoutContext p_context, MutableVector3 p_force)
  {
    nodeMap = p_context.nodeMap();
    computeForce(p_node, p_context, p_force);
  }
  
  /**
   * Works on a copy of the cluster's nodes with the node itself removed, so the node is left out
   * of its own repulsion.
   */
  void applyToNeighbors(Node2 p_node, MutableVector3 p_force, Cluster p_cluster, Vector3 p_position)
  {
    NodeList others = new NodeList(p_cluster.nodes().cursor());
    others.remove(p_node.node());
    applyToNodes(p_node, p_force, others, p_position);
  }
  
  abstract protected void computeForce(Node2 p_node, LayoutContext p_context, MutableVector3 p_force);
  
  void applyToAllEdges(Node2 p_node, MutableVector3 p_force, ClusterIndex p_index, Cluster p_cluster, Vector3 p_position)
  {
    boolean flag = Flags.flag;
    List<?> clusters = p_index.allNeighborsOf(p_cluster);
    for (int curr = 0; curr < clusters.size(); curr++) {
      applyToNodes(p_node, p_force, ((ClusterEdge)clusters.get(curr)).nodes(), p_position);
      
      if (flag)
        return;
    }
  }
  
  void applyToNodes(Node2 p_node, MutableVector3 p_force, List p_nodes, Vector3 p_position)
  {
    boolean flag = Flags.flag;
    for (int curr = 0; curr < p_nodes.size(); curr++) {
      Node2 other = nodeOf((Node)p_nodes.get(curr));
      applyBetween(p_node, p_force, p_position, other);
      
      if (flag)
        break;
    }
  }
  
  /**
   * Hidden nodes exert no force. The offset runs from the other node to p_position, so the result
   * pushes away from it, using the other node's radius and a multiplicity of 1.
   */
  void applyBetween(Node2 p_node, MutableVector3 p_force, Vector3 p_position, Node2 p_other)
  {
    if (p_other.isHidden()) {
      return;
    }
    Vector3 otherPosition = p_other.position();
    
    double dx = p_position.x() - otherPosition.x();
    double dy = p_position.y() - otherPosition.y();
    double dz = p_position.z() - otherPosition.z();
    
    applyRepulsion(dx, dy, dz, p_other.radius(), 1, p_node, p_force);
  }
  
  /**
   * The magnitude is p_multiplicity * (strength / gap)^exponent; dividing by distance turns the
   * offset into a unit direction. For strength 10, radii summing to 20, distance 25 and exponent
   * 2, the gap is 5 and the magnitude is 4. A zero distance leaves p_force untouched, since no direction exists.
   */
  void applyRepulsion(double p_dx, double p_dy, double p_dz, double p_radius, int p_multiplicity, Node2 p_node, MutableVector3 p_force)
  {
    double distance = Math.sqrt(p_dx * p_dx + p_dy * p_dy + p_dz * p_dz);
    if (distance == 0.0D) {
      return;
    }
    // gap between the two radii, never below a small minimum
    double gap = Math.max(distance - (p_node.radius() + p_radius), 0.001D);
    double factor = p_multiplicity * Powers.pow(ForceContext.getStrength(context) / gap, ForceContext.getExponent(context)) / distance;
    
    p_force.addXyz(p_dx * factor, p_dy * factor, p_dz * factor);
  }
  
  EdgeForceBase(ForceContext p_context) {
    context = p_context;
  }
  
  void applyToEdges(Node2 p_node, MutableVector3 p_force, ClusterIndex p_index, Cluster p_cluster, Vector3 p_position)
  {
    boolean flag = Flags.flag;
    List<?> clusters = p_index.neighborsOf(p_cluster);
    for (int curr = 0; curr < clusters.size(); curr++) {
      applyToNodes(p_node, p_force, ((ClusterEdge)clusters.get(curr)).nodes(), p_position);
      if (flag)
        break;
    }
  }
  
  /**
   * Clusters whose extent exceeds their limit are repelled node by node. Compact clusters are
   * treated as one mass at their centre, which costs one call instead of one per node.
   */
  void applyIfLongEdges(Node2 p_node, MutableVector3 p_force, ClusterIndex p_index, Cluster p_cluster, Vector3 p_position)
  {
    boolean flag = Flags.flag;
    List<?> clusters = p_index.neighborsOf(p_cluster);
    for (int curr = 0; curr < clusters.size(); curr++) {
      ClusterEdge clusterEdge = (ClusterEdge)clusters.get(curr);
      if (clusterEdge.extent() > clusterEdge.limit()) {
        applyToNodes(p_node, p_force, clusterEdge.nodes(), p_position);
        
        if (flag)
          applyToEdge(p_node, p_force, clusterEdge, p_position);
      } else {
        applyToEdge(p_node, p_force, clusterEdge, p_position);
      }
      if (flag)
        return;
    }
  }
  
  /**
   * Treats a cluster as a single body of radius 15 at its centre, weighted by its node count.
   * Empty clusters are skipped because they would weigh zero.
   */
  private void applyToEdge(Node2 p_node, MutableVector3 p_force, ClusterEdge p_clusterEdge, Vector3 p_position)
  {
    if (p_clusterEdge.nodeCount() == 0) {
      return;
    }
    applyRepulsion(p_position.x() - p_clusterEdge.centerX(), p_position.y() - p_clusterEdge.centerY(), p_position.z() - p_clusterEdge.centerZ(), 15.0D, p_clusterEdge.nodeCount(), p_node, p_force);
  }
  
  /**
   * Applies the aggregated cluster repulsion from every grid cell except the node's own cluster.
   */
  void applyToGrid(Node2 p_node, MutableVector3 p_force, ClusterIndex p_index, Cluster p_cluster, Vector3 p_position)
  {
    boolean flag = Flags.flag;
    Cluster[][] cells = p_index.cells();
    int row = 0;
    while (row < cells.length) {
      Cluster[] rowCells = cells[row];
      int column = 0;
      while (true) {
        if (column < rowCells.length) {
          ClusterEdge cell = (ClusterEdge)rowCells[column];
          if (flag)
            break;
          if (cell != p_cluster) {
            applyToEdge(p_node, p_force, cell, p_position);
          }
          column++;
          if (!flag)
            continue;
        }
        row++;
        break;
      }
      if (flag)
        return;
    }
  }
  
  Node2 nodeOf(Node p_node)
  {
    return nodeMap.nodeOf(p_node);
  }
}
