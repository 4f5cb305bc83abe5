/*
 * The forces' name for MathUtil.pow.
 */
package app.layout.force;

import app.util.MathUtil;

final class Powers {
	static double pow(double base, int exponent) {
		return MathUtil.pow(base, exponent);
	}
}
