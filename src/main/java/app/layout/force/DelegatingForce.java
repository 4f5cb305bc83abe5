/*
 * Edge force that forwards every computation to the Force returned by ForceContext.delegate for
 * its context. applyTo in the base class still caches the node map first.
 */
package app.layout.force;

class DelegatingForce extends EdgeForceBase
{
  private final ForceContext context;
  
  DelegatingForce(ForceContext p_context)
  {
    super(p_context);
    context = p_context; }
  
  protected void computeForce(Node2 p_node, LayoutContext p_context, MutableVector3 p_force) {
    ForceContext.delegate(context).computeDisplacement(p_node, p_context, p_force);
  }
}
