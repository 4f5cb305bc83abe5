/*
 * Stand-in for a cell of the obfuscated graph library's lists: c is its element, a and b the next
 * cell (null at the end).
 */
package a.d;

public class t {
	private final Object element;
	t next;

	t(Object element) {
		this.element = element;
	}

	public Object c() {
		return this.element;
	}

	public t a() {
		return this.next;
	}

	public t b() {
		return this.next;
	}
}
