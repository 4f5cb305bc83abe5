/*
 * Stand-in for the point of the obfuscated graph library: d_2 is its x, b its y.
 */
package a.i;

public class C {
	public final double d_2;
	public final double b;

	public C(double x, double y) {
		this.d_2 = x;
		this.b = y;
	}
}
