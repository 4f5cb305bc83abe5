/*
 * Moves each layout object's stored bounds a limited step toward the position of its layout node.
 * For a graph view it uses the view's node set and bounds map. The return value is the largest
 * step taken, so a caller can repeat the call until the bounds settle.
 */
package app.layout.force;

import java.util.Iterator;
import app.graph.NodeSet;
import app.layout.Bounds;
import app.layout.BoundsMap;
import app.layout.GraphView;
import app.layout.LayoutGraph;

public class OverlapRemover extends BaseLayouter
{
  public OverlapRemover(ForceLayouter p_layouter, LayoutGraph p_graph)
  {
    super(p_layouter, p_graph);
  }
  
  public double pushOverlaps(double p_preferredDistance, double p_speed)
  {
    boolean flag = Flags.flag;
    double maxShift = 0.0D;
    BoundsMap bounds;
    Iterator objects;
    if ((graph instanceof GraphView)) {
      NodeSet nodes = ((GraphView)graph).nodeSet();
      bounds = ((GraphView)graph).boundsMap();
      objects = nodes.objects();
      if (flag) {
        objects = graph.objects();
        bounds = graph;
      }
    } else {
      objects = graph.objects();
      bounds = graph;
    }
    while (objects.hasNext()) {
      Object object = objects.next();
      Node2 node = layouter.nodeOf(object);
      
      // Objects the layouter has no node for are skipped.
      if (node == null) {
        continue;
      }
      Bounds nodeBounds = bounds.boundsOf(object);
      double centerX = nodeBounds.x() + nodeBounds.width() / 2.0D;
      double centerY = nodeBounds.y() + nodeBounds.height() / 2.0D;
      double nodeX = node.x();
      double nodeY = node.y();
      
      double dx = nodeX - centerX;
      double dy = nodeY - centerY;
      
      double distance = Math.sqrt(dx * dx + dy * dy);
      if (!(distance > 1.5D)) {
        continue;
      }
      // move the bounds towards the node, limited by the preferred distance
      double shift = Math.min(p_preferredDistance, distance * p_speed);
      maxShift = Math.max(maxShift, shift);
      nodeBounds.setLocation(centerX + shift * dx / distance - nodeBounds.width() / 2.0D, centerY + shift * dy / distance - nodeBounds.height() / 2.0D);
      if (flag) {
        break;
      }
    }
    return maxShift;
  }
}
