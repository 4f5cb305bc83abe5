package app.layout.force;

/**
 * Performs a single step on the nodes of a layout.
 */
public interface ForceApplier {

	/**
	 * Performs the step and stores the results in the given layout state.
	 *
	 * @param context The layout context.
	 * @param state   The layout state holding the data of the nodes.
	 */
	void apply(LayoutContext context, LayoutState state);

}
