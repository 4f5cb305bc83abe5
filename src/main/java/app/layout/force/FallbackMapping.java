/*
 * Looks keys up in NodeMapper.getMapping(owner) and returns the key itself when no mapping exists.
 */
package app.layout.force;

class FallbackMapping extends a.e.aw {

	private final NodeMapper owner;

	FallbackMapping(NodeMapper owner) {
		this.owner = owner;
	}

	public Object get(Object key) {
		Object mapped = NodeMapper.getMapping(this.owner).get(key);
		return mapped == null ? key : mapped;
	}
}
