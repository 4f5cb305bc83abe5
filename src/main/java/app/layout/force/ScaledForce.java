/*
 * Runs the PowerForce displacement and then multiplies it by scale for locked nodes only. The
 * default scale of 1 leaves the results unchanged.
 */
package app.layout.force;

public class ScaledForce extends PowerForce
{
  private double scale = 1.0D;
  
  public double getScale() {
    return scale; }
  
  public void setScale(double scale) { this.scale = scale; }
  
  public Vector3 computeDisplacement(Node2 p_node, LayoutContext p_context, MutableVector3 p_force)
  {
    super.computeDisplacement(p_node, p_context, p_force);
    if (p_node.isLocked()) {
      p_force.scale(scale);
    }
    return p_force;
  }
}
