package app.layout;

/** Finds the bounds of a layout object. */
public interface BoundsMap {
    Bounds boundsOf(Object object);
}
