/*
 * Stand-in for the node cursor of the obfuscated graph library: a_4 tells whether the cursor is on
 * a node, a_5 returns that node and h moves to the next one. app.graph.NodeCursor implements it.
 */
package a.d;

public interface r {
	boolean a_4();

	O a_5();

	void h();
}
