package app.layout.organic;

/** Keys of the data maps that organic layout steps read. */
public final class OrganicKeys {
	/** Marks the nodes that a layout step may move. */
	public static final Object AFFECTED_NODES = "AFFECTED_NODES";

	private OrganicKeys() {
	}
}
