package app.graph;

import java.util.HashMap;

// Looks up what belongs to a layout object: its items, or the GroupRef of a key.
public class ItemIndex extends HashMap<Object, Object> {
}
