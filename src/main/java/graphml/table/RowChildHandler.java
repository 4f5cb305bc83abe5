/*
 * Applies each child of a Row element to one row: Insets replaces its insets, Rows goes to
 * readExtraOf with this row, and other names are skipped. It always returns true, so the walk goes
 * on.
 */
package graphml.table;

import app.io.graphml.input.ReadContext;
import app.routing.table.TableRow;

import org.w3c.dom.Node;

/**
 * Reads the children of a Row element: its insets and its sub-rows.
 */
class RowChildHandler implements ChildNodeHandler {

  private final TableSerializer serializer;
  private final TableRow row;
  private final ReadContext context;

  RowChildHandler(TableSerializer serializer, TableRow row, ReadContext context) {
    this.serializer = serializer;
    this.row = row;
    this.context = context;
  }

  public boolean handle(Node node) {
    switch (node.getLocalName()) {
      case "Insets" -> row.setInsets(TableSerializer.readInsetsFrom(node));
      case "Rows" -> TableSerializer.readExtraOf(serializer, row, node, context);
      default -> { }
    }
    return true;
  }
}
