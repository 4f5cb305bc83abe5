/*
 * Writable extension of Vector3 that forces receive as p_force and fill with their result. It has
 * setters for x, y and z and a fourth W component, besides whole-vector operations.
 */
package app.layout.force;

public abstract interface MutableVector3
  extends Vector3
{
  public abstract void clear();
  
  public abstract void set(Vector3 p_vector);
  
  public abstract void setXyz(double p_x, double p_y, double p_z);
  
  public abstract void addScaled(Vector3 p_vector, double p_factor);
  
  public abstract void normalize();
  
  public abstract void setX(double p_value);
  
  public abstract void setY(double p_value);
  
  public abstract void setZ(double p_value);
  
  public abstract void setW(double p_value);
  
  public abstract void addXyz(double p_x, double p_y, double p_z);
  
  public abstract void scale(double p_factor);
}
