/*
 * Stand-in for the list of the obfuscated graph library: a chain of t cells in insertion order.
 * i is the first cell, d a cursor over the elements.
 */
package a.d;

public class H {
	private t first;
	private t last;
	private int size;

	public void add(Object element) {
		t cell = new t(element);
		if (this.last == null) this.first = cell;
		else this.last.next = cell;
		this.last = cell;
		this.size++;
	}

	public int size() {
		return this.size;
	}

	public boolean isEmpty() {
		return this.size == 0;
	}

	public t i() {
		return this.first;
	}

	public b_2 d() {
		return new b_2() {
			private t cell = first;

			public boolean a_4() {
				return this.cell != null;
			}

			public Object g() {
				return this.cell.c();
			}

			public void h() {
				this.cell = this.cell.a();
			}
		};
	}
}
