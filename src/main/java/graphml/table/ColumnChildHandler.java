/*
 * Applies each child of a Column element to one column: Insets replaces its insets, Columns goes
 * to readExtraOf with this column, and other names are skipped.
 */
package graphml.table;

import app.io.graphml.input.ReadContext;
import app.routing.table.TableColumn;

import org.w3c.dom.Node;

/**
 * Reads the children of a Column element: its insets and its sub-columns.
 */
class ColumnChildHandler implements ChildNodeHandler {

  private final TableSerializer serializer;
  private final TableColumn column;
  private final ReadContext context;

  ColumnChildHandler(TableSerializer serializer, TableColumn column, ReadContext context) {
    this.serializer = serializer;
    this.column = column;
    this.context = context;
  }

  public boolean handle(Node node) {
    switch (node.getLocalName()) {
      case "Insets" -> column.setInsets(TableSerializer.readInsetsFrom(node));
      case "Columns" -> TableSerializer.readExtraOf(serializer, column, node, context);
      default -> { }
    }
    // Never stops the walk, so later children are still read.
    return true;
  }
}
