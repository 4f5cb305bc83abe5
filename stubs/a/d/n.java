/*
 * Stand-in for the node map of the obfuscated graph library: a stores a value for a node, get
 * returns it.
 */
package a.d;

import java.util.HashMap;

public class n extends HashMap<Object, Object> implements D {
	public void a(Object key, Object value) {
		put(key, value);
	}
}
