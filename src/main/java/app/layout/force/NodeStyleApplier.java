/*
 * apply ignores its LayoutContext argument: it passes GraphSetup.getHandler(owner) to the state's
 * graph, then calls c_5 with GraphSetup.HANDLER_KEY.
 */
package app.layout.force;

/**
 * Passes the data of the owning setup to the graph of the layout state.
 */
class NodeStyleApplier implements ForceApplier {

	private final GraphSetup owner;

	NodeStyleApplier(GraphSetup owner) {
		this.owner = owner;
	}

	@Override
	public void apply(LayoutContext context, LayoutState state) {
		state.getGraph().a(GraphSetup.getHandler(this.owner));
		state.getGraph().c_5(GraphSetup.HANDLER_KEY);
	}
}
