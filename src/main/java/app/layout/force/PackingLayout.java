/*
 * Runs an optional delegate layout and then, for graphs that carry a fixed-node map and are not
 * already a forest, compacts the nodes inside each fixed node. A Forest over the graph gives each
 * node's ancestors. Fixed nodes become roots, and every other node is mapped in the graph's parent
 * map to its nearest fixed ancestor. GroupBuilder and Compactor then pack each root's content into
 * the root's inner area, after which the parent map is stored and the forest disposed.
 */
package app.layout.force;

import java.util.HashSet;
import app.geom.Insets;
import app.graph.DataMap;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeDataMap;
import app.graph.NodeList;
import app.layout.LayoutGraph;
import app.layout.Layouter;
import app.layout.LayouterBase;
import app.layout.grouping.Forest;
import app.layout.grouping.GroupingKeys;
import app.layout.organic.OrganicKeys;
import app.layout.packing.Compactor;
import app.util.GroupBuilder;
import app.util.Suspension;

class PackingLayout extends LayouterBase
{
  public PackingLayout(Layouter p_layouter)
  {
    super(p_layouter);
  }
  
  public PackingLayout() {}
  
  public boolean canLayout(LayoutGraph p_graph) {
    return true;
  }
  
  public void doLayout(LayoutGraph graph) {
    boolean flag = Flags.flag;
    // The delegate runs first so that compaction works on its result.
    if (delegate() != null) {
      delegate().doLayout(graph);
    }
    DataMap insetsMap = graph.dataMap(GroupingKeys.INSETS);
    DataMap fixedMap = graph.dataMap(FixedGrouping.FIXED);
    
    // Nothing beyond the delegate happens when the graph is already a forest or has no fixed map.
    if (!Forest.isForest(graph) && fixedMap != null) {
      Insets defaultInsets = new Insets(5.0D, 5.0D, 5.0D, 5.0D);
      Forest forest = new Forest(graph);
      NodeDataMap group = graph.parentMap();
      
      HashSet visited = new HashSet<>();
      NodeList roots = new NodeList();
      NodeCursor nodes = graph.nodes();
      while (true) {
        boolean ok = nodes.ok();
        scan: while (true) {
          if (ok) {
            Node node = nodes.node();
            assign: {
              if (forest.contains(node) && fixedMap.getBool(node)) {
                // The visited set keeps a fixed node from being added to roots twice, and fixed
                // roots get no parent entry themselves.
                if (!visited.add(node)) {
                  break assign;
                }
                roots.add(node);
                if (!flag) {
                  break assign;
                }
              }
              // nearest fixed ancestor, or the forest root
              Node parent = forest.parentOf(node);
              while (parent != forest.rootNode()) {
                ok = fixedMap.getBool(parent);
                if (flag) {
                  continue scan;
                }
                if (ok) {
                  break;
                }
                parent = forest.parentOf(parent);
                if (flag) {
                  break;
                }
              }
              group.put(node, parent);
            }
            nodes.next();
            if (!flag) {
              break;
            }
          }
          GroupBuilder groupBuilder = new GroupBuilder(graph, group);
          NodeCursor rootCursor = roots.cursor();
          while (true) {
            boolean rootOk = rootCursor.ok();
            pack: while (true) {
              if (rootOk) {
                Node root = rootCursor.node();
                groupBuilder.add(root);
                Insets toUse = defaultInsets;
                if (flag) {
                  return;
                }
                // Insets come from the per-root insets map when it yields a value, and otherwise
                // default to 5 on every side.
                if (insetsMap != null) {
                  Insets customInsets = Insets.from(insetsMap.get(root));
                  if (customInsets != null) {
                    toUse = customInsets;
                  }
                }
                // Inner area example: a root at (0, 0) sized 100 by 80 with default insets gives x
                // 5, y 5, width 90 and height 70.
                double x = graph.xOf(root) + toUse.left;
                double y = graph.yOf(root) + toUse.top;
                double w = graph.widthOf(root) - toUse.left - toUse.right;
                double h = graph.heightOf(root) - toUse.top - toUse.bottom;
                
                Suspension suspension = new Suspension(graph);
                DataMap affected = graph.dataMap(OrganicKeys.AFFECTED_NODES);
                // The suspension covers only this root's compaction and is resumed right after it.
                if (affected != null) {
                  // only the affected nodes take part in the compaction
                  NodeCursor iterator = graph.nodes();
                  do {
                    if (!iterator.ok()) {
                      break;
                    }
                    Node node = iterator.node();
                    rootOk = affected.getBool(node);
                    if (flag) {
                      continue pack;
                    }
                    if (!rootOk) {
                      suspension.suspend(node);
                    }
                    iterator.next();
                  } while (!flag);
                }
                Compactor.compact(graph, x, y, w, h);
                if (affected != null) {
                  suspension.resume();
                }
                rootCursor.next();
                if (!flag) {
                  break;
                }
              }
              // Groups are finished and the parent map is stored only after all roots have been
              // packed.
              groupBuilder.finish();
              graph.store(group);
              forest.dispose();
              return;
            }
          }
        }
      }
    }
  }
}
