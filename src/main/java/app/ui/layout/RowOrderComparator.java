/*
 * Ranks LayoutItem objects for Collections.sort in layoutRow; both arguments are cast to
 * LayoutItem, so any other element type throws ClassCastException.
 */
package app.ui.layout;

import app.util.MathUtil;
import app.ui.LayoutItem;
import app.ui.ItemFlags;

import java.util.Comparator;

// Orders items of different groups by their end/start flags, items of one group by their head/center flags.
final class RowOrderComparator implements Comparator {

    private RowOrderComparator() {
    }

    public int compare(Object first, Object second) {
        LayoutItem left = (LayoutItem)first;
        LayoutItem right = (LayoutItem)second;
        ItemFlags leftFlags = left.flags();
        ItemFlags rightFlags = right.flags();

        if (leftFlags.group() != rightFlags.group()) {
            // Group rank: end-flagged items get 1, start-only items 0 and items with neither flag
            // -1. isEnd is tested first, so an item with both flags ranks as end.
            int leftGroup = leftFlags.isEnd() ? 1 : (leftFlags.isStart() ? 0 : -1);
            int rightGroup = rightFlags.isEnd() ? 1 : (rightFlags.isStart() ? 0 : -1);
            return MathUtil.compare(leftGroup, rightGroup);
        } else {
            // Within a group, head ranks -1, center 0 and anything else 1, with head taking
            // precedence when both flags are set.
            int leftKey = leftFlags.isHead() ? -1 : (leftFlags.isCenter() ? 0 : 1);
            int rightKey = rightFlags.isHead() ? -1 : (rightFlags.isCenter() ? 0 : 1);
            return MathUtil.compare(leftKey, rightKey);
        }
    }

    RowOrderComparator(ComparatorFactory factory) {
        this();
    }
}
