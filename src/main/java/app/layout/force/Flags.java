/*
 * flag is a decompiler leftover that stays false; the branches on it are the off path.
 */
package app.layout.force;

final class Flags {
	static boolean flag;
}
