package app.graph;

// The keys' GroupRefs of a layout pass; its placers read it as their node map.
public class Registry extends ItemIndex {
}
