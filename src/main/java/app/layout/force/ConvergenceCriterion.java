/*
 * Decides when the force layout stops and reports progress as a value from 0 to 1. isSettled ends
 * the run on a small graph, on the time or iteration limit, or once both the state's ratio and its
 * distance change fall below their thresholds. computeRatio turns whichever of ratio, iteration
 * count or elapsed time is furthest along into the progress value.
 */
package app.layout.force;

/**
 * Simple criterion to check for convergence. The criterion uses a ratio threshold and a distance threshold. Apart from those two thresholds, criteria on the
 * maxCount and maxWeight can be applied.
 */
public class ConvergenceCriterion implements StopCriterion {

	/**
	 * The threshold for the ratio value of the layout state.
	 */
	protected double ratioThreshold;
	/**
	 * The threshold for the distance change of the layout state.
	 */
	protected double distanceThreshold;

	/**
	 * The maximum number of iterations to be performed.
	 */
	protected int maxCount = Integer.MAX_VALUE;

	/**
	 * The maximum amount of time to work on the algorithm.
	 */
	protected long maxWeight = Long.MAX_VALUE;

	public ConvergenceCriterion() {
		this(0.05D, 0.03D);
	}

	public ConvergenceCriterion(double ratioThreshold, double distanceThreshold) {
		this.ratioThreshold = ratioThreshold;
		this.distanceThreshold = distanceThreshold;
	}

	public double getRatioThreshold() {
		return this.ratioThreshold;
	}

	public void setRatioThreshold(double ratioThreshold) {
		this.ratioThreshold = ratioThreshold;
	}

	public double getDistanceThreshold() {
		return this.distanceThreshold;
	}

	public void setDistanceThreshold(double distanceThreshold) {
		this.distanceThreshold = distanceThreshold;
	}

	/**
	 * Returns the max number of iterations.
	 */

	public int getMaxCount() {
		return this.maxCount;
	}

	public void setMaxCount(int maxCount) {
		// Zero means no limit; any other value, negatives included, is stored as given.
		if (maxCount == 0) this.maxCount = Integer.MAX_VALUE;
		else this.maxCount = maxCount;
	}

	/**
	 * Returns the max time to run the layouter.
	 */
	public long getMaxWeight() {
		return this.maxWeight;
	}

	/**
	 * Sets the max time to run the layouter; 0 removes the limit.
	 */
	public void setMaxWeight(long maxWeight) {
		if (maxWeight == 0L) this.maxWeight = Long.MAX_VALUE;
		else this.maxWeight = maxWeight;
	}

	@Override
	public double computeRatio(LayoutContext context) {
		if (isSettled(context)) return 1.0D;
		else {
			// Progress by ratio: with threshold 0.05, a ratio of 0.525 gives 1 - 0.475 / 0.95 =
			// 0.5.
			double ratioByRatio = 1.0D - (context.getState().getRatio() - this.ratioThreshold) / (1.0D - this.ratioThreshold);
			double ratioByCount = 0.0D;
			// Count and time only contribute when a finite positive limit is set.
			if (this.maxCount > 0 && this.maxCount < Integer.MAX_VALUE) ratioByCount = (double) context.getIteration() / this.maxCount;


			double progress = Math.max(ratioByRatio, ratioByCount);
			double ratioByWeight = 0.0D;
			if (this.maxWeight > 0L && this.maxWeight < Long.MAX_VALUE)
				ratioByWeight = (double) context.getLayouter().getElapsedTime() / this.maxWeight;


			progress = Math.max(progress, ratioByWeight);
			// Progress is clamped, so only a settled state reports exactly 1.
			if (progress < 0.0D) return 0.0D;

			else if (progress > 1.0D) return 0.9999999D;

			else return progress;

		}
	}


	@Override
	public boolean isSettled(LayoutContext context) {
		// Time must exceed maxWeight, while the iteration limit is reached at equality; ratio and
		// distance change must both be under their thresholds.
		return context.getState().getGraph().i() < 2 ||
				context.getLayouter().getElapsedTime() > this.maxWeight ||
				context.getIteration() >= this.maxCount ||
				context.getState().getRatio() < this.ratioThreshold &&
						context.getState().getDistanceChange() < this.distanceThreshold;

	}
}
