/*
 * Supplies GroupLookup with the graph's data stored under nodeForceKey.
 */
package app.layout.force;

class NodeForceStore extends GroupLookup {
	static final Object nodeForceKey = "DP_KEY_NODE_SPECIFIC_FORCE_CALCULATORS";

	protected a.d.D listFor(a.h.x graph) {
		return graph.c(nodeForceKey);
	}
}
