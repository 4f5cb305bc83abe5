/*
 * clamp delegates to isNonPositive, so zero and negatives become 0.0, while NaN passes through
 * unchanged because NaN <= 0 is false.
 */
package app.layout.force;

/**
 * This class implements a linear clamp: non-positive values become zero, all others stay unchanged.
 */
class LinearClamp implements ClampStrategy {

	@Override
	public double clamp(double x) {
		return this.isNonPositive(x) ? 0.0D : x;
	}

	@Override
	public boolean isNonPositive(double x) {
		return x <= 0.0D;
	}

	@Override
	public String name() {
		return "Linear";
	}
}
