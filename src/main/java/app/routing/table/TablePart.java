package app.routing.table;

import app.geom.Insets;

/**
 * What columns and rows share: their insets and the table they belong to.
 */
public abstract class TablePart {

  protected final TableGraph graph;
  private Insets insets;

  TablePart(TableGraph graph, Insets insets) {
    this.graph = graph;
    // No default insets (as while a table is read) means none.
    this.insets = insets != null ? insets : new Insets(0, 0, 0, 0);
  }

  public Insets getInsets() {
    return insets;
  }

  public void setInsets(Insets insets) {
    this.insets = insets;
  }
}
