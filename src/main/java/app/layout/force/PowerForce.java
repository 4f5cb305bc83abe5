/*
 * create returns a ScaledForce when scaledVersion is true and a plain PowerForce otherwise.
 */
package app.layout.force;

import app.util.MathUtil;

/**
 * Moves nodes toward the plane z = 0. The displacement is the negated z coordinate scaled by the context's scale raised to the exponent set in <code>setExponent(...)</code>.
 */
class PowerForce implements Force {
	private int exponent = 1;

	public static PowerForce create(boolean scaledVersion) {
		return scaledVersion ? new ScaledForce() : new PowerForce();
	}

	@Override
	public Vector3 computeDisplacement(Node2 ref, LayoutContext context, MutableVector3 displ) {
		// Only Z is written; displ keeps the X and Y it was passed.
		displ.setZ(-ref.getPosition().getZ() * MathUtil.pow(context.getScale(), this.exponent));
		return displ;
	}

	public void setExponent(int exponent) {
		this.exponent = exponent;
	}

	public int getExponent() {
		return this.exponent;
	}
}
