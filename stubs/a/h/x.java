/*
 * Stand-in for the layout graph of the obfuscated graph library: x returns a cursor over its
 * nodes, i their count and c the data provider stored under a key. Per node, f_3 and i_3 give the
 * upper left corner, a_9 and c the width and height, h_4 the center. a hands the graph a data
 * provider and c_5 stores the one last handed under a key. app.layout.LayoutGraph extends it and
 * holds the state.
 */
package a.h;

import a.d.D;
import a.d.O;
import a.d.r;
import a.i.C;

public abstract class x {
	public abstract r x();

	public abstract int i();

	public abstract D c(Object key);

	public abstract double f_3(O node);

	public abstract double i_3(O node);

	public abstract double a_9(O node);

	public abstract double c(O node);

	public abstract C h_4(O node);

	public abstract void a(Object provider);

	public abstract void c_5(Object key);
}
