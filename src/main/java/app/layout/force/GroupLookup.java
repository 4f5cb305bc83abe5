/*
 * Supplies a group force with per-node neighbour lists, read from a DataMap that the subclass
 * picks for the layout graph. A missing map or entry yields the immutable empty list rather than
 * null.
 */
package app.layout.force;

import java.util.Collections;
import java.util.List;
import app.graph.DataMap;
import app.layout.LayoutGraph;

abstract class GroupLookup extends GroupForceBase
{
  protected abstract DataMap listFor(LayoutGraph p_graph);
  
  protected List neighborsOf(Node2 p_node, LayoutContext p_context)
  {
    DataMap lists = listFor(p_context.nodeMap().context());
    if (lists == null) {
      return Collections.EMPTY_LIST;
    }
    List list = (List)lists.get(p_node.node());
    if (list == null) {
      return Collections.EMPTY_LIST;
    }
    return list;
  }
}
