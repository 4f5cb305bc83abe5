package app.base;

/** A node of a graph. */
public class Node {
}
