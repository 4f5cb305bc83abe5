/*
 * Serves as a boolean lookup. getBool casts each key to a.d.O before the grouping test, and it
 * consults the node subset only when that test fails.
 */
package app.layout.force;

/**
 * Accepts the objects that are neither group nodes of the grouping
 * nor marked by the node subset.
 */
class NodeFilter extends a.e.aw {
	private final a.h.f.b_2 grouping;
	private final a.d.D nodeSubset;

	NodeFilter(a.h.f.b_2 grouping, a.d.D nodes) {
		this.grouping = grouping;
		this.nodeSubset = nodes;
	}

	@Override
	public boolean getBool(Object key) {
		return !this.grouping.d((a.d.O) key) && !this.nodeSubset.getBool(key);
	}
}
