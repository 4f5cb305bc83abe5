/*
 * A row node of a tree, mirroring TableColumn: each row copies the graph's default height, minimum
 * height and insets when it is built, and addRow appends sub-rows made the same way, in insertion
 * order.
 */
package app.routing.table;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a table; it starts with the table's row defaults and may hold sub-rows.
 */
public class TableRow extends TablePart {

  private double height;
  private double minimumHeight;
  private final List<TableRow> rows = new ArrayList<>();

  TableRow(TableGraph graph) {
    super(graph, graph.getDefaultRowInsets());
    height = graph.getDefaultRowHeight();
    minimumHeight = graph.getDefaultMinimumRowHeight();
  }

  public double getHeight() {
    return height;
  }

  public void setHeight(double height) {
    this.height = height;
  }

  public double getMinimumHeight() {
    return minimumHeight;
  }

  public void setMinimumHeight(double minimumHeight) {
    this.minimumHeight = minimumHeight;
  }

  public List<TableRow> getRows() {
    return rows;
  }

  /**
   * A sub-row starts from the graph defaults, not from this row's height.
   */
  public TableRow addRow() {
    TableRow row = new TableRow(graph);
    rows.add(row);
    return row;
  }
}
