package app.routing.table;

import app.model.ElementInfo;

/**
 * The info of an element that lies in a table row.
 */
public class RowElementInfo extends ElementInfo {

  private TableRow row;

  public RowElementInfo(TableRow row) {
    this.row = row;
  }

  public TableRow getRow() {
    return row;
  }

  public void setRow(TableRow row) {
    this.row = row;
  }
}
