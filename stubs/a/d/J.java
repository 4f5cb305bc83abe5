/*
 * Stand-in for the node list of the obfuscated graph library: g is its first cell and e_3 its
 * first node.
 */
package a.d;

public class J extends H {
	public t g() {
		return i();
	}

	public O e_3() {
		return (O) i().c();
	}
}
