/*
 * A force made of the node steps that neighborsOf lists for a node: each step writes into a
 * cleared vector and the results are summed into displ.
 */
package app.layout.force;

import java.util.List;

abstract class GroupForceBase implements Force {

	protected abstract List neighborsOf(Node2 node, LayoutContext context);

	@Override
	public Vector3 computeDisplacement(Node2 node, LayoutContext context, MutableVector3 displ) {
		Vector3Impl part = new Vector3Impl();
		for (Object step : neighborsOf(node, context)) {
			part.clear();
			((NodeForceStep) step).applyToNode(node, context, part);
			displ.addScaled(part, 1.0D);
		}
		return displ;
	}
}
