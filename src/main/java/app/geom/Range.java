/*
 * An immutable pair of doubles, start and end, compared by value.
 */
package app.geom;

public record Range(double start, double end) {
}
