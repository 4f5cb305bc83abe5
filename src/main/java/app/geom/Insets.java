package app.geom;

/**
 * The four margins of a box.
 */
public class Insets {

  public final double top;
  public final double left;
  public final double bottom;
  public final double right;

  public Insets(double top, double left, double bottom, double right) {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }
}
