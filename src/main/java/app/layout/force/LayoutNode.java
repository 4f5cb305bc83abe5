/*
 * Keeps nodes inside a rectangle and centers a layout in it. computeDisplacement pushes one node
 * back toward an inner rectangle, which is the bounds shrunk by radius on every side, and hands
 * the four corner regions to computeContactForce. apply shifts all nodes by the gap between the
 * state's center and this rectangle's center. The bounds setters and the constructors recompute
 * the cached center, which both of those methods read.
 */
package app.layout.force;

/**
 * A rectangular area that pushes nodes back inside its bounds and that can move all nodes so that
 * the layout is centered in it.
 */
public class LayoutNode implements Force, ForceApplier {
	private double friction = 0.5;
	private double radius = 50.0;
	private double centerX;
	private double centerY;
	private double width;
	private double height;
	private double x;
	private double y;

	public void setBounds(double x, double y, double w, double h) {
		this.x = x;
		this.y = y;
		this.width = w;
		this.height = h;

		this.centerX = this.x + this.width / 2.0;
		this.centerY = this.y + this.height / 2.0;
	}


	public double getRadius() {
		return this.radius;
	}

	public void setRadius(double radius) {
		this.radius = radius;
	}

	public double getFriction() {
		return this.friction;
	}

	public void setFriction(double friction) {
		this.friction = friction;
	}


	public double getHeight() {
		return this.height;
	}

	public void setHeight(double height) {
		this.height = height;
		this.centerY = this.y + this.height / 2.0;
	}

	public double getWidth() {
		return this.width;
	}

	public void setWidth(double width) {
		this.width = width;
		this.centerX = this.x + this.width / 2.0;
	}

	public double getX() {
		return this.x;
	}

	public void setX(double x) {
		this.x = x;
		this.centerX = this.x + this.width / 2.0;
	}

	public double getY() {
		return this.y;
	}

	public void setY(double y) {
		this.y = y;
		this.centerY = this.y + this.height / 2.0;
	}

	public LayoutNode() {
		this.centerX = this.x + this.width / 2.0;
		this.centerY = this.y + this.height / 2.0;
	}

	public LayoutNode(double x, double y, double w, double h, double radius) {
		this.setBounds(x, y, w, h);
		this.radius = radius;
	}

	@Override
	public Vector3 computeDisplacement(final Node2 neighbour, LayoutContext context, MutableVector3 displ) {
		// A zero or negative width or height turns the force off and returns displ unchanged.
		if (this.width <= 0.0 || this.height <= 0.0) return displ;

		Vector3 center = neighbour.getPosition();
		// These are the half extents of the inner rectangle: width 300 and radius 50 give wk =
		// 100.
		double wk = (this.width - 2.0 * this.radius) / 2.0;
		double hk = (this.height - 2.0 * this.radius) / 2.0;

		double dx = this.centerX - center.getX();
		double dy = this.centerY - center.getY();

		// In the corner regions the offsets passed are positive, and the sign flips afterwards aim
		// the push back toward the center.
		if (-dx > wk && -dy > hk) {
			this.computeContactForce(center.getX() - (centerX + wk), center.getY() - (centerY + hk), displ);
			return displ;
		}

		if (dx > wk && -dy > hk) {
			this.computeContactForce(-center.getX() + (centerX - wk), center.getY() - (centerY + hk), displ);
			displ.setX(-displ.getX());
			return displ;
		}

		if (dx > wk && dy > hk) {
			this.computeContactForce(-center.getX() + (centerX - wk), -center.getY() + (centerY - hk), displ);
			displ.setX(-displ.getX());
			displ.setY(-displ.getY());
			return displ;
		}

		if (-dx > wk && dy > hk) {
			this.computeContactForce(center.getX() - (centerX + wk), -center.getY() + (centerY - hk), displ);
			displ.setY(-displ.getY());
			return displ;
		}

		// With x 0, width 300 and radius 50, a node at x 20 has dx 130 and gets 30 / 50 = 0.6;
		// returning here leaves Y as it came in.
		if (dx > 0) {
			if (dx > wk) {
				displ.setX((dx - wk) / this.radius);
				return displ;
			}

			displ.setX(0.0);
		} else {
			if (-dx > wk) {
				displ.setX((dx + wk) / this.radius);
				return displ;
			}

			displ.setX(0.0);
		}

		if (dy > 0) {
			if (dy > hk) {
				displ.setY((dy - hk) / this.radius);
				return displ;
			}

			displ.setY(0.0);
			return displ;
		}

		if (-dy > hk) {
			displ.setY((dy + hk) / this.radius);
			return displ;
		}

		displ.setY(0.0);
		return displ;
	}

	private void computeContactForce(double dx, double dy, MutableVector3 displ) {
		double tx = 0, ty = 0;
		double rf = this.radius * this.friction;
		// A clearly larger offset on one axis pushes along that axis only: radius 50 and friction
		// 0.5 give rf 25, so (40, 10) yields (-0.8, 0).
		if (dx - rf >= dy) {
			tx = -dx / this.radius;
		} else if (dy - rf >= dx) {
			ty = -dy / this.radius;
		} else if (dx < rf && dy < rf && Math.sqrt(dx * dx + dy * dy) <= rf) {
			tx = -dx / this.radius;
			ty = -dy / this.radius;
		} else {
			// 0.7071067811865476 is 1 / sqrt(2)
			double m = (dx + dy) / 2.0 - Math.sqrt(rf * rf - (dx - dy) * (dx - dy) / 2.0) * 0.7071067811865476;
			// In this branch |dx - dy| < rf, so the square root in m has a positive argument; (30,
			// 20) gives m ≈ 8.04, scale ≈ 0.0264 and a push of about (-0.58, -0.32).
			double scale = (m + rf) / (this.radius * rf);
			tx = (m - dx) * scale;
			ty = (m - dy) * scale;
		}
		displ.setX(tx);
		displ.setY(ty);
	}

	@Override
	public void apply(LayoutContext context, LayoutState state) {
		// A state centered at (40, 20) and an area centered at (100, 50) move every node by (60,
		// 30).
		double px = this.centerX - state.getCenterX();
		double py = this.centerY - state.getCenterY();

		a.d.r it = state.getGraph().x();
		while (it.a_4()) {
			MutableForceNode data = state.getNodeData(it.a_5());
			data.setX(data.getX() + px);
			data.setY(data.getY() + py);
			it.h();
		}
	}
}
