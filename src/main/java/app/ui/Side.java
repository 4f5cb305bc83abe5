/*
 * The four sides on which Positioner can put an item's box.
 */
package app.ui;

public enum Side {
    LEFT, RIGHT, TOP, BOTTOM
}
