/*
 * Stand-in for a row of the obfuscated graph library's partition grid: h is its index, e its top
 * y, j its height, i and c its top and bottom insets.
 */
package a.h.b;

public class f {
	private final int index;
	private final double y;
	private final double height;
	private final double minimumHeight;
	private final double topInset;
	private final double bottomInset;

	public f(int index, double y, double height, double minimumHeight, double topInset, double bottomInset) {
		this.index = index;
		this.y = y;
		this.height = height;
		this.minimumHeight = minimumHeight;
		this.topInset = topInset;
		this.bottomInset = bottomInset;
	}

	public int h() {
		return this.index;
	}

	public double e() {
		return this.y;
	}

	public double j() {
		return this.height;
	}

	public double getMinimumSize() {
		return this.minimumHeight;
	}

	public double i() {
		return this.topInset;
	}

	public double c() {
		return this.bottomInset;
	}
}
