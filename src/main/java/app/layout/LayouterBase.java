package app.layout;

/** A layouter that may hand the graph on to a delegate layouter. */
public abstract class LayouterBase implements Layouter {
	private Layouter delegate;

	protected LayouterBase() {
	}

	protected LayouterBase(Layouter delegate) {
		this.delegate = delegate;
	}

	public Layouter delegate() {
		return this.delegate;
	}
}
