package app.model;

/** The drawing of a graph item. */
public interface Realizer {
}
