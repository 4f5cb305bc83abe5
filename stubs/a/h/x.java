/*
 * Stand-in for the layout graph of the obfuscated graph library: x returns a cursor over its
 * nodes, i their count and c the data provider stored under a key. app.layout.LayoutGraph extends
 * it and holds the state.
 */
package a.h;

import a.d.D;
import a.d.r;

public abstract class x {
	public abstract r x();

	public abstract int i();

	public abstract D c(Object key);
}
