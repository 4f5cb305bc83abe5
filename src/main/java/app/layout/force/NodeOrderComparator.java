/*
 * Orders Node2 objects by increasing y coordinate when assigning rows and by increasing x
 * otherwise, comparing through MathUtil.compare.
 */
package app.layout.force;

import java.util.Comparator;
import app.util.MathUtil;

class NodeOrderComparator
  implements Comparator
{
  private final boolean assignRows;
  private final RowAssigner outer;
  
  NodeOrderComparator(RowAssigner p_outer, boolean p_assignRows)
  {
    outer = p_outer;
    
    assignRows = p_assignRows;
  }
  
  public int compare(Object p_o1, Object p_o2)
  {
    Node2 first = (Node2)p_o1;
    Node2 second = (Node2)p_o2;
    
    return assignRows ? 
      MathUtil.compare(first.y(), second.y()) : 
      MathUtil.compare(first.x(), second.x());
  }
}
