/*
 * Turns each Column or Row child into a new sub-part of extra and reads it with readColumn or
 * readRow; other names are skipped and every call returns true.
 */
package graphml.table;

import app.io.graphml.input.ReadContext;
import app.routing.table.TableColumn;
import app.routing.table.TablePart;
import app.routing.table.TableRow;

import org.w3c.dom.Node;

/**
 * Reads the nested Column or Row elements of a column or row into new sub-columns or sub-rows.
 */
class ExtraChildHandler implements ChildNodeHandler {

  private final TableSerializer serializer;
  private final TablePart extra;
  private final ReadContext context;

  ExtraChildHandler(TableSerializer serializer, TablePart extra, ReadContext context) {
    this.serializer = serializer;
    this.extra = extra;
    this.context = context;
  }

  public boolean handle(Node node) {
    switch (node.getLocalName()) {
      // The cast expects extra to be a column, so a Column child under a row throws
      // ClassCastException; the same holds for Row under a column.
      case "Column" -> serializer.readColumn(((TableColumn) extra).addColumn(), node, context);
      case "Row" -> serializer.readRow(((TableRow) extra).addRow(), node, context);
      default -> { }
    }
    return true;
  }
}
