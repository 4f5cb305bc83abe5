/*
 * Computes an attraction on a node toward its graph neighbours. Each edge that is not a self-loop
 * compares the current 3D separation with the edge's target length from the context's node map. A
 * factor chosen by mode then scales the separation vector into p_force, which is cleared first and
 * is also the return value.
 */
package app.layout.force;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;

class DistanceWeightedForce
  implements Force
{
  /**
   * Selects the factor formula. The values 1 and 2 have their own cases, and any other value is
   * used as the exponent of the default case.
   */
  private int mode = 1;
  
  public int getMode() {
    return mode; }
  
  public void setMode(int mode) { this.mode = mode; }
  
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
        double length = nodeMap.edgeOf(edge).length();
        Vector3 targetPosition = targetNode.position();
        double dx = targetPosition.x() - sourcePosition.x();
        double dy = targetPosition.y() - sourcePosition.y();
        double dz = targetPosition.z() - sourcePosition.z();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Nearly coincident nodes are skipped, because their separation has no usable direction
        // and the default case divides by distance.
        if (!(distance < 1.0E-3D)) {
          if (length == 0.0D) {
            length = 0.001D;
          }
          // mode 1: inverse length, mode 2: distance over squared length,
          // otherwise (distance / length) raised to the mode, over distance
          double factor;
          // Example with length 50 and distance 100 (dx 60, dy 80): mode 1 gives factor 0.02 and
          // force (1.2, 1.6); mode 2 gives 0.04 and (2.4, 3.2); mode 3 gives 8 / 100 = 0.08.
          computed: {
            powered: {
              switch (mode) {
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
            factor = Powers.pow(distance / length, mode) / distance;
          }
          
          p_force.addXyz(dx * factor, dy * factor, dz * factor);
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
