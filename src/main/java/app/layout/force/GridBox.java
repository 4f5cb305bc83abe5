/*
 * A column or row of a partition grid: where it starts, its size and its minimum size.
 */
package app.layout.force;

interface GridBox {
	double getPosition();

	double getSize();

	double getMinimumSize();
}
