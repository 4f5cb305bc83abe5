package app.layout;

/** A layout that runs on a layout graph. */
public interface Layouter {
	boolean canLayout(LayoutGraph graph);

	void doLayout(LayoutGraph graph);
}
