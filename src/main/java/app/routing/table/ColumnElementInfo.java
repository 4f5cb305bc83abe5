package app.routing.table;

import app.model.ElementInfo;

/**
 * The info of an element that lies in a table column.
 */
public class ColumnElementInfo extends ElementInfo {

  private TableColumn column;

  public ColumnElementInfo(TableColumn column) {
    this.column = column;
  }

  public TableColumn getColumn() {
    return column;
  }

  public void setColumn(TableColumn column) {
    this.column = column;
  }
}
