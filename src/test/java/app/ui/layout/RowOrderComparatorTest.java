/*
 * Sorts items with RowOrderComparator. Across groups, an item with neither flag sorts before
 * START, and START before END; within one group, HEAD comes before CENTER, and CENTER before no
 * flag.
 */
package app.ui.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.ui.ItemFlags;
import app.ui.LayoutItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class RowOrderComparatorTest {

    private static LayoutItem item(int flags, int group) {
        return new LayoutItem(1, 1, new ItemFlags(flags, group, 0));
    }

    @Test
    void ordersGroupsByEndStartNeitherAndOneGroupByHeadCentreOther() {
        LayoutItem neither = item(0, 1);
        LayoutItem start = item(ItemFlags.START, 2);
        // This item carries START too, yet it sorts last, so END outranks START.
        LayoutItem end = item(ItemFlags.END | ItemFlags.START, 3);
        List<LayoutItem> groups = new ArrayList<>(Arrays.asList(end, start, neither));
        groups.sort(new RowOrderComparator(null));
        assertEquals(List.of(neither, start, end), groups);

        LayoutItem other = item(0, 0);
        LayoutItem centre = item(ItemFlags.CENTER, 0);
        // HEAD with CENTER sorts ahead of CENTER alone.
        LayoutItem head = item(ItemFlags.HEAD | ItemFlags.CENTER, 0);
        List<LayoutItem> group = new ArrayList<>(Arrays.asList(other, centre, head));
        group.sort(new RowOrderComparator(null));
        assertEquals(List.of(head, centre, other), group);
    }
}
