/*
 * LinearClamp implements this contract and returns "Linear" from name().
 */
package app.layout.force;

public interface ClampStrategy {
	double clamp(double value);

	String name();

	boolean isNonPositive(double value);
}
