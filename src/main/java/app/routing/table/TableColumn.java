/*
 * A column node of a tree: each column copies the graph's default width, minimum width and insets
 * when it is built, so later default changes leave it as it is. addColumn hangs sub-columns, built
 * the same way, under it in insertion order.
 */
package app.routing.table;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of a table; it starts with the table's column defaults and may hold sub-columns.
 */
public class TableColumn extends TablePart {

  private double width;
  private double minimumWidth;
  private final List<TableColumn> columns = new ArrayList<>();

  TableColumn(TableGraph graph) {
    super(graph, graph.getDefaultColumnInsets());
    width = graph.getDefaultColumnWidth();
    minimumWidth = graph.getDefaultMinimumColumnWidth();
  }

  public double getWidth() {
    return width;
  }

  public void setWidth(double width) {
    this.width = width;
  }

  public double getMinimumWidth() {
    return minimumWidth;
  }

  public void setMinimumWidth(double minimumWidth) {
    this.minimumWidth = minimumWidth;
  }

  public List<TableColumn> getColumns() {
    return columns;
  }

  /**
   * A sub-column starts from the graph defaults, not from this column's width.
   */
  public TableColumn addColumn() {
    TableColumn column = new TableColumn(graph);
    columns.add(column);
    return column;
  }
}
