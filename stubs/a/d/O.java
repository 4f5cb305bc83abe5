/*
 * Stand-in for the node type of the obfuscated graph library. app.graph.Node extends it, so one
 * object serves callers of both names.
 */
package a.d;

public class O {
}
