/*
 * Tells ForceLayouter when to stop and how far along the layout is, from 0 to 1.
 */
package app.layout.force;

public interface StopCriterion {
	boolean isSettled(LayoutContext context);

	double computeRatio(LayoutContext context);
}
