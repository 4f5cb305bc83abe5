package app.graph;

/** A graph, as filters and other callers name it. */
public class BaseGraph {
}
