/*
 * Edge attraction shaped by a grid of slots. Edges whose end nodes sit in separated slots get a
 * longer target length, and edges between groups are rescaled. Each edge's formula is picked by a
 * kind (1: 1/length, 2: distance/length², other: a power) taken from the three kind fields, and
 * kind 0 disables the edge.
 */
package app.layout.force;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;

final class ConstrainedForce
  implements Force
{
  /**
   * Kind used when an edge has no grid cost and both of its end nodes are in the same group.
   */
  private int defaultKind;
  private int otherKind;
  private int sameKind;
  /**
   * Multiplies the target length of edges whose end nodes are in different groups.
   */
  private double weightFactor;
  private static final int PENALTY_SCALE = 100;
  private final ConstrainedLayouter outer;
  
  /**
   * Defaults: quadratic kind 2 for plain edges, inverse-length kind 1 for penalised or cross-group
   * edges, and a weight factor of 1.
   */
  ConstrainedForce(ConstrainedLayouter p_outer)
  {
    outer = p_outer;
    
    defaultKind = 2;
    otherKind = 1;
    sameKind = 1;
    
    weightFactor = 1.0D;
  }
  
  public int getDefaultKind() { return defaultKind; }
  
  public void setDefaultKind(int defaultKind) {
    this.defaultKind = defaultKind;
  }
  
  public int getOtherKind() { return otherKind; }
  
  public void setOtherKind(int otherKind) {
    this.otherKind = otherKind;
  }
  
  public int getSameKind() { return sameKind; }
  
  public void setSameKind(int sameKind) {
    this.sameKind = sameKind;
  }
  
  public double getWeightFactor() { return weightFactor; }
  
  public void setWeightFactor(double weightFactor) {
    this.weightFactor = weightFactor;
  }
  
  /**
   * Grid distance between the slots of two nodes; it is 0 when there is no grid or either node has
   * no slot. For slot columns 5..6 and 1..3, xDist is 5 - 3 + 1 = 3. With a row distance of 4 the
   * result is sqrt(9 + 16) = 5, and when one axis is zero the other is returned unchanged.
   */
  private double edgeCost(Node2 n, Node2 m) {
    boolean flag = Flags.flag;
    if (Lookup.find(ConstrainedLayouter.getGrid(outer)) == null) {
      return 0.0D;
    }
    GridSlot firstSlot = ConstrainedLayouter.getGrid(outer).slotOf(n);
    GridSlot secondSlot = ConstrainedLayouter.getGrid(outer).slotOf(m);
    
    if ((firstSlot == null) || (secondSlot == null)) {
      return 0.0D;
    }
    int left1 = firstSlot.leftColumn().index();
    int right1 = firstSlot.rightColumn().index();
    int left2 = secondSlot.leftColumn().index();
    int right2 = secondSlot.rightColumn().index();
    // number of columns between the two slots, zero if they overlap
    int xDist;
    columns: {
      if (left1 >= right2) {
        xDist = left1 - right2 + 1;
        if (!flag)
          break columns;
      }
      if (left2 >= right1) {
        xDist = left2 - right1 + 1;
        if (flag)
          xDist = 0;
      } else {
        xDist = 0;
      }
    }
    int top1 = firstSlot.topRow().index();
    int bottom1 = firstSlot.bottomRow().index();
    int top2 = secondSlot.topRow().index();
    int bottom2 = secondSlot.bottomRow().index();
    // number of rows between the two slots, zero if they overlap
    int yDist;
    rows: {
      if (top1 >= bottom2) {
        yDist = top1 - bottom2 + 1;
        if (!flag)
          break rows;
      }
      if (top2 >= bottom1) {
        yDist = top2 - bottom1 + 1;
        if (flag)
          yDist = 0;
      } else {
        yDist = 0;
      }
    }
    
    if (yDist == 0) {
      return xDist;
    }
    if (xDist == 0) {
      return yDist;
    }
    return Math.sqrt(xDist * xDist + yDist * yDist);
  }
  
  public Vector3 computeDisplacement(Node2 p_node, LayoutContext p_context, MutableVector3 p_force) {
    boolean flag = Flags.flag;
    Node source = p_node.node();
    Vector3 sourcePosition = p_node.position();
    p_force.clear();
    EdgeCursor edges = source.edges();
    while (edges.ok()) {
      Edge edge = edges.edge();
      Node target = edge.opposite(source);
      if (target != source) {
        NodeMap nodeMap = p_context.nodeMap();
        Node2 targetNode = nodeMap.nodeOf(target);
        
        // The edge is ignored when either node excludes the other.
        if (!ConstrainedLayouter.excludes(p_node, targetNode) && !ConstrainedLayouter.excludes(targetNode, p_node))
        {
          double length = nodeMap.edgeOf(edge).length();
          int kind = defaultKind;
          double cost = edgeCost(p_node, targetNode);
          // A positive cost lengthens the edge by 100 per grid unit (cost 2 turns length 40 into
          // 240), selects sameKind and skips the group check. Otherwise, edges across groups get
          // length times weightFactor and otherKind.
          weighted: {
            if (cost > 0.0D) {
              length += cost * PENALTY_SCALE;
              kind = sameKind;
              if (!flag)
                break weighted;
            }
            if (p_node.group() != targetNode.group()) {
              length *= weightFactor;
              kind = otherKind;
            }
          }
          
          if (kind != 0) {
            Vector3 targetPosition = targetNode.position();
            double dx = targetPosition.x() - sourcePosition.x();
            double dy = targetPosition.y() - sourcePosition.y();
            double dz = targetPosition.z() - sourcePosition.z();
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // Nodes closer than 0.001 get no force, and a zero target length is raised to 0.001,
            // so every division stays finite.
            if (!(distance < 1.0E-3D)) {
              if (length == 0.0D) {
                length = 0.001D;
              }
              double factor;
              computed: {
                powered: {
                  switch (kind) {
                  case 1: 
                    factor = 1.0D / length;
                    if (flag) {
                      break;
                    }
                    break computed;
                  case 2: 
                    break;
                  default: 
                    break powered;
                  }
                  factor = distance / (length * length);
                  if (!flag) {
                    break computed;
                  }
                }
                factor = Powers.pow(distance / length, kind) / distance;
              }
              
              p_force.addXyz(dx * factor, dy * factor, dz * factor);
            }
          }
        }
      }
      edges.next();
      if (flag) {
        break;
      }
    }
    
    return p_force;
  }
}
