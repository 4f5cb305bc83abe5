package app.graph;

/** Answers a value for a graph item. */
public interface ValueProvider {
    Object get(Object item);
}
