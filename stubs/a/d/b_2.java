/*
 * Stand-in for the cursor of the obfuscated graph library's lists: a_4 tells whether it is on an
 * element, g returns that element and h moves to the next one.
 */
package a.d;

public interface b_2 {
	boolean a_4();

	Object g();

	void h();
}
