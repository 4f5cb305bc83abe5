/*
 * Stand-in for the data provider base of the obfuscated graph library: it stores nothing, so get
 * answers null; subclasses override get or getBool.
 */
package a.e;

import a.d.D;

public class aw implements D {
	public Object get(Object key) {
		return null;
	}
}
