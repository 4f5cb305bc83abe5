/*
 * Stand-in for the grouping of the obfuscated graph library. It reads the parents of the nodes
 * from the graph's provider under PARENT_KEY: c(graph) tells whether the graph has one, a(node)
 * is a node's parent or the root c() (null, the graph itself), d(node) whether a node is a group
 * node, that is some node's parent, and g and h list a node's children.
 */
package a.h.f;

import a.d.D;
import a.d.J;
import a.d.O;
import a.d.r;
import a.h.x;

public class b_2 {
	public static final Object PARENT_KEY = "Grouping.PARENT";
	private final x graph;
	private final D parents;

	public b_2(x graph) {
		this.graph = graph;
		this.parents = graph.c(PARENT_KEY);
	}

	public static boolean c(x graph) {
		return graph.c(PARENT_KEY) != null;
	}

	public O c() {
		return null;
	}

	public O a(O node) {
		return this.parents == null ? null : (O) this.parents.get(node);
	}

	public boolean d(O node) {
		return !g(node).isEmpty();
	}

	public J g(O parent) {
		J children = new J();
		for (r it = this.graph.x(); it.a_4(); it.h()) {
			if (a(it.a_5()) == parent) children.add(it.a_5());
		}
		return children;
	}

	public J h(O group) {
		return g(group);
	}
}
