package app.routing.table;

/**
 * The top level of a table, where the column and row trees start.
 */
public interface TableSection {

  TableColumn addColumn();

  TableRow addRow();
}
