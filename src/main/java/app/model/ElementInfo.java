package app.model;

/**
 * The information a graph element carries; table elements use the subclasses in app.routing.table.
 */
public class ElementInfo {
}
