/*
 * Supplies GroupLookup with the graph's data stored under nodeForceKey.
 */
package app.layout.force;

import app.graph.DataMap;
import app.layout.LayoutGraph;

class NodeForceStore extends GroupLookup {
	static final Object nodeForceKey = "DP_KEY_NODE_SPECIFIC_FORCE_CALCULATORS";

	protected DataMap listFor(LayoutGraph graph) {
		return graph.c(nodeForceKey);
	}
}
