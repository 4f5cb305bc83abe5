/*
 * Stand-in for the data provider of the obfuscated graph library: get looks up the value stored
 * for a key, getBool whether that value is true. app.graph.DataMap implements it.
 */
package a.d;

public interface D {
	Object get(Object key);

	default boolean getBool(Object key) {
		return Boolean.TRUE.equals(get(key));
	}
}
