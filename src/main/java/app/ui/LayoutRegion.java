package app.ui;

// LEADING holds the items placed around a key, per node; CONTENT the items painted inside a key.
public enum LayoutRegion {
    LEADING, CONTENT
}
