/*
 * Holds the values that the TableColumn and TableRow constructors read as their starting width,
 * height, minimums and insets, plus the single TableStructure at the root of the column and row
 * trees. Setting a default affects only parts created afterwards, since each part copies it when
 * it is built. The structure is made in a field initializer with this graph, so it exists as soon
 * as the graph does.
 */
package app.routing.table;

import app.geom.Insets;
import app.routing.Graph;

/**
 * A graph whose node is a table: the defaults that new columns and rows take, and the column and
 * row trees of its structure.
 */
public class TableGraph extends Graph {

  /**
   * Columns start at width 100 and minimum width 10; rows take 100 and 10 below.
   */
  private double defaultColumnWidth = 100;
  private double defaultMinimumColumnWidth = 10;
  private double defaultRowHeight = 100;
  private double defaultMinimumRowHeight = 10;
  /**
   * Zero insets by default; a new part keeps this same Insets object unless the setter replaces
   * it.
   */
  private Insets defaultColumnInsets = new Insets(0, 0, 0, 0);
  private Insets defaultRowInsets = new Insets(0, 0, 0, 0);
  private boolean autoResize = true;
  /**
   * Final, so the structure and its trees stay with this graph for its whole life.
   */
  private final TableStructure structure = new TableStructure(this);

  public TableStructure getStructure() {
    return structure;
  }

  public double getDefaultColumnWidth() {
    return defaultColumnWidth;
  }

  public void setDefaultColumnWidth(double defaultColumnWidth) {
    this.defaultColumnWidth = defaultColumnWidth;
  }

  public double getDefaultMinimumColumnWidth() {
    return defaultMinimumColumnWidth;
  }

  public void setDefaultMinimumColumnWidth(double defaultMinimumColumnWidth) {
    this.defaultMinimumColumnWidth = defaultMinimumColumnWidth;
  }

  public double getDefaultRowHeight() {
    return defaultRowHeight;
  }

  public void setDefaultRowHeight(double defaultRowHeight) {
    this.defaultRowHeight = defaultRowHeight;
  }

  public double getDefaultMinimumRowHeight() {
    return defaultMinimumRowHeight;
  }

  public void setDefaultMinimumRowHeight(double defaultMinimumRowHeight) {
    this.defaultMinimumRowHeight = defaultMinimumRowHeight;
  }

  public Insets getDefaultColumnInsets() {
    return defaultColumnInsets;
  }

  public void setDefaultColumnInsets(Insets defaultColumnInsets) {
    this.defaultColumnInsets = defaultColumnInsets;
  }

  public Insets getDefaultRowInsets() {
    return defaultRowInsets;
  }

  public void setDefaultRowInsets(Insets defaultRowInsets) {
    this.defaultRowInsets = defaultRowInsets;
  }

  public boolean isAutoResize() {
    return autoResize;
  }

  public void setAutoResize(boolean autoResize) {
    this.autoResize = autoResize;
  }
}
