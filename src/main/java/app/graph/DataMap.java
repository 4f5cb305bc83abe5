/*
 * Values stored per key (a node, an edge or any object); get returns null for a key without one,
 * getBool false unless the value is true.
 */
package app.graph;

import java.util.HashMap;

public class DataMap extends HashMap<Object, Object> implements a.d.D {
}
