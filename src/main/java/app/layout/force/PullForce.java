/*
 * Spring-like pull of a node toward an anchor, measured in the x-y plane only. It stays inactive
 * until the node is farther from the anchor than restLength minus stiffness.
 */
package app.layout.force;

public class PullForce
  implements Force
{
  private double stiffness = 0.0D;
  private double restLength = 0.0D;
  private Vector3 anchor = new Vector3Impl();
  
  public PullForce() {}
  
  public PullForce(Vector3 pos, double stiffness, double restLength)
  {
    this.stiffness = stiffness;
    this.restLength = restLength;
    
    anchor = pos;
  }
  
  public double getStiffness() {
    return stiffness; }
  
  public void setStiffness(double stiffness) { this.stiffness = stiffness; }
  
  public double getRestLength() {
    return restLength; }
  
  public void setRestLength(double restLength) { this.restLength = restLength; }
  
  public Vector3 getAnchor() {
    return anchor; }
  
  public void setAnchor(Vector3 anchor) { this.anchor = anchor; }
  
  public Vector3 computeDisplacement(Node2 p_node, LayoutContext p_context, MutableVector3 p_force)
  {
    Vector3 position = p_node.position();
    double dx = anchor.x() - position.x();
    double dy = anchor.y() - position.y();
    
    double distance = Math.sqrt(dx * dx + dy * dy);
    
    // Example: restLength 30 and stiffness 10 give a reach of 20. At distance 40 the excess is (40
    // - 20) / 10 = 2, applied along the unit vector toward the anchor.
    double reach = restLength - stiffness;
    
    // Non-positive stiffness is rejected because it is the divisor. In all of these cases p_force
    // is returned as it was passed in.
    if ((stiffness <= 0.0D) || (reach <= 0.0D) || (distance < reach)) {
      return p_force;
    }
    
    double excess = (distance - reach) / stiffness;
    double forceX = dx / distance * excess;
    double forceY = dy / distance * excess;
    
    p_force.setX(forceX);
    p_force.setY(forceY);
    p_force.setZ(0.0D);
    
    return p_force;
  }
}
