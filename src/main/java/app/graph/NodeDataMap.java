/*
 * Values stored per node, such as a graph's parent map (node to parent).
 */
package app.graph;

public class NodeDataMap extends DataMap {
}
