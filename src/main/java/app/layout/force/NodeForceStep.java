/*
 * Step that computes a force for one node's NodeInfo into p_force.
 */
package app.layout.force;

public abstract interface NodeForceStep
{
  public abstract void applyToNode(NodeInfo p_node, LayoutContext p_context, MutableVector3 p_force);
}
