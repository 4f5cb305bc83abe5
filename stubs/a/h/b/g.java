/*
 * Stand-in for a cell of the obfuscated graph library's partition grid, as stored for a node under
 * d.d_2: b is its column, a its row.
 */
package a.h.b;

public class g {
	private final c column;
	private final f row;

	public g(c column, f row) {
		this.column = column;
		this.row = row;
	}

	public c b() {
		return this.column;
	}

	public f a() {
		return this.row;
	}
}
