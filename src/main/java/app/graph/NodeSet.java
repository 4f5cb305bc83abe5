/*
 * A set of nodes in the order they were added; objects walks them.
 */
package app.graph;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class NodeSet extends LinkedHashSet<Node> {

	public Iterator<Node> objects() {
		return iterator();
	}
}
