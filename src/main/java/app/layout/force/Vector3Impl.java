/*
 * The writable vector that positions and force results are kept in. W is a fourth component that
 * the whole-vector operations leave alone.
 */
package app.layout.force;

public class Vector3Impl implements MutableVector3 {
	private double x;
	private double y;
	private double z;
	private double w;

	public Vector3Impl() {
	}

	public Vector3Impl(double x, double y, double z) {
		setXyz(x, y, z);
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public double getZ() {
		return this.z;
	}

	public void clear() {
		setXyz(0.0D, 0.0D, 0.0D);
		this.w = 0.0D;
	}

	public void set(Vector3 vector) {
		setXyz(vector.getX(), vector.getY(), vector.getZ());
	}

	public void setXyz(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void addScaled(Vector3 vector, double factor) {
		addXyz(vector.getX() * factor, vector.getY() * factor, vector.getZ() * factor);
	}

	/**
	 * Scales the vector to length 1; the zero vector stays as it is.
	 */
	public void normalize() {
		double length = length();
		if (length > 0.0D) scale(1.0D / length);
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public void setW(double w) {
		this.w = w;
	}

	public void addXyz(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
	}

	public void scale(double factor) {
		setXyz(this.x * factor, this.y * factor, this.z * factor);
	}

	double length() {
		return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
	}
}
