/*
 * Stand-in for a column of the obfuscated graph library's partition grid: d is its index, c its
 * left x, i its width, a and b its left and right insets.
 */
package a.h.b;

public class c {
	private final int index;
	private final double x;
	private final double width;
	private final double minimumWidth;
	private final double leftInset;
	private final double rightInset;

	public c(int index, double x, double width, double minimumWidth, double leftInset, double rightInset) {
		this.index = index;
		this.x = x;
		this.width = width;
		this.minimumWidth = minimumWidth;
		this.leftInset = leftInset;
		this.rightInset = rightInset;
	}

	public int d() {
		return this.index;
	}

	public double c() {
		return this.x;
	}

	public double i() {
		return this.width;
	}

	public double getMinimumSize() {
		return this.minimumWidth;
	}

	public double a() {
		return this.leftInset;
	}

	public double b() {
		return this.rightInset;
	}
}
