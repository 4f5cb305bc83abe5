/*
 * Fits the node layout into a given rectangle. apply suspends every node whose weight is exactly
 * 1.0, fits the remaining nodes, and then resumes the suspended ones. Fitting shrinks node centres
 * toward their common centre just enough that each node, with its own size, fits within half the
 * rectangle's extent. It then shifts everything to the rectangle's centre if the result still
 * sticks out.
 */
package app.layout.force;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.layout.LayoutGraph;
import app.util.Suspension;

public class BoundsFitter
  implements ForceApplier
{
  /**
   * Target rectangle; this class reads it but never changes it.
   */
  private Rectangle2D.Double bounds;
  
  public BoundsFitter(Rectangle2D.Double p_bounds) { bounds = p_bounds; }
  
  public void apply(LayoutContext p_context, LayoutState p_state)
  {
    boolean flag = Flags.flag;
    LayoutGraph graph = p_state.context();
    Suspension suspension = new Suspension(graph);
    NodeList suspended = new NodeList();
    NodeCursor nodes = graph.nodes();
    while (nodes.ok()) {
      Node node = nodes.node();
      if (flag) {
        return;
      }
      if (p_state.nodeInfo(node).weight() == 1.0D) {
        suspended.add(node);
      }
      nodes.next();
      if (flag) {
        break;
      }
    }
    // these nodes stay out of the fitting
    suspension.suspendAll(suspended);
    fitToBounds(p_context, p_state);
    suspension.resume();
  }
  

  /**
   * Returns at once for an empty graph, so computeBounds always sees at least one node here.
   */
  void fitToBounds(LayoutContext p_context, LayoutState p_state)
  {
    boolean flag = Flags.flag;
    LayoutGraph graph = p_state.context();
    if (graph.nodeCount() == 0) {
      return;
    }
    NodeCursor nodes = graph.nodes();
    while (nodes.ok()) {
      NodeInfo nodeInfo = p_state.nodeInfo(nodes.node());
      // a node larger than the bounds can never fit
      if ((nodeInfo.width() > bounds.getWidth()) || 
        (nodeInfo.height() > bounds.getHeight()))
      {
        return;
      }
      nodes.next();
      if (flag) {
        break;
      }
    }
    
    Rectangle2D current = computeBounds(p_context, p_state);
    
    double halfWidth = bounds.getWidth() / 2.0D;
    double halfHeight = bounds.getHeight() / 2.0D;
    

    // Starting at 1 means positions are only ever shrunk, never spread out.
    double scaleX = 1.0D;
    double scaleY = 1.0D;
    

    NodeCursor nodes2 = graph.nodes();
    while (true) {
      scaling: {
        if (nodes2.ok()) {
          NodeInfo nodeInfo = p_state.nodeInfo(nodes2.node());
          
          // A node's allowed offset from the centre is half the target size minus half its own
          // size. Target width 200 and node width 20 allow 90, so a node 180 away caps scaleX at
          // 0.5. A node exactly at the centre that still has room divides a positive number by
          // zero, giving infinity, which leaves the minimum unchanged.
          double dx = Math.abs(current.getCenterX() - nodeInfo.x());
          double dy = Math.abs(current.getCenterY() - nodeInfo.y());
          
          double roomX = halfWidth - nodeInfo.width() / 2.0D;
          double roomY = halfHeight - nodeInfo.height() / 2.0D;
          
          scaleX = Math.min(scaleX, roomX / dx);
          scaleY = Math.min(scaleY, roomY / dy);
          nodes2.next();
          if (flag) {
            break scaling;
          }
          if (!flag) {
            continue;
          }
        }
        // Scaling is applied only when some factor has dropped below 1.
        if (!(scaleX < 1.0D) && !(scaleY < 1.0D)) {
          break;
        }
      }
      scaleAround(p_context, p_state, current.getCenterX(), current.getCenterY(), scaleX, scaleY);
      break;
    }
    // After scaling, the layout is recentred on the target only if the box around node centres
    // still reaches outside it.
    Rectangle2D fitted = computeBounds(p_context, p_state);
    double shiftX = bounds.getCenterX() - fitted.getCenterX();
    double shiftY = bounds.getCenterY() - fitted.getCenterY();
    
    if (!bounds.contains(fitted)) {
      NodeCursor nodes3 = graph.nodes();
      do {
        if (!nodes3.ok()) {
          return;
        }
        NodeInfo nodeInfo = p_state.nodeInfo(nodes3.node());
        
        nodeInfo.setX(nodeInfo.x() + shiftX);
        nodeInfo.setY(nodeInfo.y() + shiftY);
        
        nodes3.next();
      } while (!flag);
    }
  }
  

  /**
   * Box around node centres only, ignoring node sizes. The start values are the largest and most
   * negative finite doubles, so the first node sets all four.
   */
  Rectangle2D computeBounds(LayoutContext p_context, LayoutState p_state)
  {
    boolean flag = Flags.flag;
    double minX = Double.MAX_VALUE;
    double minY = Double.MAX_VALUE;
    double maxX = -Double.MAX_VALUE;
    double maxY = -Double.MAX_VALUE;
    
    NodeCursor nodes = p_state.context().nodes();
    while (nodes.ok()) {
      NodeInfo nodeInfo = p_state.nodeInfo(nodes.node());
      
      minX = Math.min(minX, nodeInfo.x());
      minY = Math.min(minY, nodeInfo.y());
      
      maxX = Math.max(maxX, nodeInfo.x());
      maxY = Math.max(maxY, nodeInfo.y());
      nodes.next();
      if (flag)
        break;
    }
    return new Rectangle2D.Double(minX, minY, maxX - minX, maxY - minY);
  }
  
  /**
   * Translate, scale and translate back compose to p' = c + s(p - c). With centre 100 and factor
   * 0.5, x = 180 becomes 140, while the centre point itself stays in place.
   */
  void scaleAround(LayoutContext p_context, LayoutState p_state, double p_cx, double p_cy, double p_sx, double p_sy)
  {
    boolean flag = Flags.flag;
    LayoutGraph graph = p_state.context();
    AffineTransform transform = new AffineTransform();
    Point2D point = new Point2D.Double();
    
    transform.translate(p_cx, p_cy);
    transform.scale(p_sx, p_sy);
    transform.translate(-p_cx, -p_cy);
    
    NodeCursor nodes = graph.nodes();
    while (nodes.ok()) {
      NodeInfo nodeInfo = p_state.nodeInfo(nodes.node());
      
      point.setLocation(nodeInfo.x(), nodeInfo.y());
      transform.transform(point, point);
      nodeInfo.setX(point.getX());
      nodeInfo.setY(point.getY());
      nodes.next();
      if (flag) {
        return;
      }
    }
  }
}
