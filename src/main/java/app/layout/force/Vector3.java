/*
 * A point or displacement in three dimensions; x, y and z are the same reads as getX, getY and
 * getZ.
 */
package app.layout.force;

public interface Vector3 {
	double getX();

	double getY();

	double getZ();

	default double x() {
		return getX();
	}

	default double y() {
		return getY();
	}

	default double z() {
		return getZ();
	}
}
