/*
 * Handles each child of a Table element: default insets go into the caller's array instead of the
 * graph, Insets sets the structure's own insets, and both Columns and Rows go to readSectionOf
 * with the structure. Other names are skipped and true is always returned.
 */
package graphml.table;

import app.geom.Insets;
import app.io.graphml.input.ReadContext;
import app.routing.table.TableGraph;

import org.w3c.dom.Node;

/**
 * Reads the children of a Table element; the default insets go into the holder, slot 0 for
 * columns and slot 1 for rows.
 */
class TableChildHandler implements ChildNodeHandler {

  private final TableSerializer serializer;
  private final Insets[] insetsHolder;
  private final TableGraph graph;
  private final ReadContext context;

  TableChildHandler(TableSerializer serializer, Insets[] insetsHolder, TableGraph graph, ReadContext context) {
    this.serializer = serializer;
    this.insetsHolder = insetsHolder;
    this.graph = graph;
    this.context = context;
  }

  public boolean handle(Node node) {
    switch (node.getLocalName()) {
      case "DefaultColumnInsets" -> insetsHolder[0] = TableSerializer.readInsetsFrom(node);
      case "DefaultRowInsets" -> insetsHolder[1] = TableSerializer.readInsetsFrom(node);
      case "Insets" -> graph.getStructure().setInsets(TableSerializer.readInsetsFrom(node));
      // Both names take the same path with the same structure.
      case "Columns", "Rows" -> TableSerializer.readSectionOf(serializer, graph.getStructure(), node, context);
      default -> { }
    }
    return true;
  }
}
