package app.layout;

/** A step of a layout that runs on a layout context. */
public interface LayoutAlgorithm {
    boolean canLayout(LayoutContext layoutContext);

    void doLayout(LayoutContext layoutContext);
}
