/*
 * Top of the table's part trees: addColumn and addRow build parts from the graph's current
 * defaults and append them to the top-level lists, while nested parts sit in their parents' own
 * lists. The getters return the live lists.
 */
package app.routing.table;

import app.geom.Insets;

import java.util.ArrayList;
import java.util.List;

/**
 * The table's own insets and its top-level columns and rows.
 */
public class TableStructure implements TableSection {

  private final TableGraph graph;
  private final List<TableColumn> columns = new ArrayList<>();
  private final List<TableRow> rows = new ArrayList<>();
  /**
   * The table's own insets start at zero and are kept apart from any part's insets.
   */
  private Insets insets = new Insets(0, 0, 0, 0);

  TableStructure(TableGraph graph) {
    this.graph = graph;
  }

  public Insets getInsets() {
    return insets;
  }

  public void setInsets(Insets insets) {
    this.insets = insets;
  }

  public List<TableColumn> getColumns() {
    return columns;
  }

  public List<TableRow> getRows() {
    return rows;
  }

  public TableColumn addColumn() {
    TableColumn column = new TableColumn(graph);
    columns.add(column);
    return column;
  }

  public TableRow addRow() {
    TableRow row = new TableRow(graph);
    rows.add(row);
    return row;
  }
}
