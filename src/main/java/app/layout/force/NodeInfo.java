/*
 * The view of a node's layout data that node steps read: its weight, center and size. Node2
 * implements it.
 */
package app.layout.force;

public interface NodeInfo {
	double weight();

	double x();

	double y();

	void setX(double x);

	void setY(double y);

	double width();

	double height();
}
