/*
 * Adds a top-level column or row for each Column or Row child, then reads the child into it; other
 * names are skipped and the walk never stops.
 */
package graphml.table;

import app.io.graphml.input.ReadContext;
import app.routing.table.TableSection;

import org.w3c.dom.Node;

/**
 * Reads the top-level Column and Row elements of a table into new columns and rows.
 */
class SectionChildHandler implements ChildNodeHandler {

  private final TableSerializer serializer;
  private final TableSection section;
  private final ReadContext context;

  SectionChildHandler(TableSerializer serializer, TableSection section, ReadContext context) {
    this.serializer = serializer;
    this.section = section;
    this.context = context;
  }

  public boolean handle(Node node) {
    switch (node.getLocalName()) {
      // addColumn appends before reading, so list order follows document order and the part starts
      // from the graph's defaults.
      case "Column" -> serializer.readColumn(section.addColumn(), node, context);
      case "Row" -> serializer.readRow(section.addRow(), node, context);
      default -> { }
    }
    return true;
  }
}
