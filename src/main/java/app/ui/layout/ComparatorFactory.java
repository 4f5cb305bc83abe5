package app.ui.layout;

// The type of RowOrderComparator's unused constructor argument.
interface ComparatorFactory {
}
