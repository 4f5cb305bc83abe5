package app.layout.grouping;

/** Keys of the data maps that describe groups. */
public final class GroupingKeys {
	/** The insets of a group node's inner area. */
	public static final Object INSETS = "INSETS";

	private GroupingKeys() {
	}
}
