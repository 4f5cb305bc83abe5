/*
 * Walks a list of nodes: ok tells whether it is on a node, node returns it, next moves on. The
 * library's cursor names a_4, a_5 and h are the same three calls.
 */
package app.graph;

import java.util.List;

public class NodeCursor implements a.d.r {
	private final List<Node> nodes;
	private int index;

	NodeCursor(List<Node> nodes) {
		this.nodes = nodes;
	}

	public boolean ok() {
		return this.index < this.nodes.size();
	}

	public Node node() {
		return this.nodes.get(this.index);
	}

	public void next() {
		this.index++;
	}

	@Override
	public boolean a_4() {
		return ok();
	}

	@Override
	public Node a_5() {
		return node();
	}

	@Override
	public void h() {
		next();
	}
}
