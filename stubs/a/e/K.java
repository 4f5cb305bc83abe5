/*
 * Stand-in for the map factory of the obfuscated graph library: b makes an empty node map.
 */
package a.e;

import a.d.n;

public final class K {
	private K() {
	}

	public static n b() {
		return new n();
	}
}
