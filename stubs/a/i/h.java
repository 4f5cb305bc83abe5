/*
 * Stand-in for the rectangle of the obfuscated graph library: upper left corner and size.
 */
package a.i;

public record h(double x, double y, double width, double height) {
}
