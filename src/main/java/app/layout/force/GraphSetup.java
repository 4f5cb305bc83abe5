/*
 * Node-specific forces that a ForceLayouter hands to the graph it lays out: its NodeStyleApplier
 * step files the handler, a DataMap from node to its list of NodeForceSteps, under HANDLER_KEY,
 * where NodeForceStore reads it.
 */
package app.layout.force;

import app.graph.DataMap;

final class GraphSetup {
	static final Object HANDLER_KEY = NodeForceStore.nodeForceKey;
	private final DataMap handler;
	final ForceApplier step = new NodeStyleApplier(this);

	GraphSetup(DataMap handler) {
		this.handler = handler;
	}

	static DataMap getHandler(GraphSetup owner) {
		return owner.handler;
	}
}
