package app.graph;

// The Markers of the layout nodes.
public class FlagIndex extends ItemIndex {
}
