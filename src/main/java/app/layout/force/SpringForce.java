/*
 * Pulls a node toward its parent when the node is farther away than half the parent's size; a
 * missing or fixed parent, or a closer node, leaves displ untouched.
 */
package app.layout.force;

import app.util.MathUtil;

/**
 * The class represents the effect of a spring.
 */
final class SpringForce implements Force {

	/**
	 * Computes the spring force toward the parent and stores it in <b>displ</b>
	 */
	@Override
	public Vector3 computeDisplacement(final Node2 u, LayoutContext context, MutableVector3 displ) {
		ForceNode v = u.getParent();
		if (v != null && !v.isFixed()) {
			Vector3 pu = u.getPosition();
			Vector3 pv = v.getPosition();
			// get the displacement 'vector' to v
			double dx = pv.getX() - pu.getX();
			double dy = pv.getY() - pu.getY();
			double dz = pv.getZ() - pu.getZ();
			double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
			double l0 = v.getSize() * 0.5D;
			double delta = len - l0;
			if (delta < 1.0E-3D) return displ;
			else {
				if (l0 == 0.0D) l0 = 0.001D;
				// The switch always takes case 1, so the displacement length is delta / l0: len
				// 100 and size 40 give l0 20 and a shift of 80 / 20 = 4.
				double a = switch (1) {
					case 1 -> delta / (l0 * len);
					case 2 -> delta * delta / (l0 * l0 * len);
					default -> MathUtil.pow(delta / l0, 1) / len;
				};
				if (v.getRadius() > v.getSize()) a *= Math.sqrt(v.getRadius() / v.getSize());
				displ.setXyz(dx * a, dy * a, dz * a);

			}
		}
		return displ;
	}

}
