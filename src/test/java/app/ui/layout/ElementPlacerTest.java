/*
 * Runs one LayoutPass over chosen NodeKeys with a shared LayoutContext and Registry. It then
 * checks either where LEADING items end up around each key's bounds, or which pixels the pass
 * painted for CONTENT items and margin-grown frames. A new test instance gives each test an empty
 * context, an empty registry and a black 200 by 120 image.
 */
package app.ui.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.geom.Range;
import app.graph.FlagIndex;
import app.graph.ItemIndex;
import app.graph.LayoutNode;
import app.graph.NodeKey;
import app.graph.Registry;
import app.ui.Bounds;
import app.ui.ItemFlags;
import app.ui.ItemMargins;
import app.ui.LayoutContext;
import app.ui.LayoutItem;
import app.ui.LayoutRegion;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class ElementPlacerTest {

    private final LayoutContext context = new LayoutContext();
    private final Registry registry = new Registry();
    private final BufferedImage image = new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB);

    private void run(NodeKey... keys) {
        Graphics2D graphics = this.image.createGraphics();
        // The graphics is disposed after the pass, so all drawing is done before any pixel is
        // read.
        new LayoutPass(this.registry, new FlagIndex(), Map.of(), Set.of(), 2).run(this.context, List.of(keys), null, null, graphics);
        graphics.dispose();
    }

    private boolean painted(int x, int y) {
        // Alpha is masked off; on the black image, a pixel counts only if something non-black was
        // drawn there.
        return (this.image.getRGB(x, y) & 0xFFFFFF) != 0;
    }

    private static void assertAt(double x, double y, LayoutItem item) {
        assertEquals(x, item.x());
        assertEquals(y, item.y());
    }

    @Test
    void placesCentredGroupRowAndStacksVerticalPass() {
        LayoutNode target = new LayoutNode(null, null);
        LayoutNode node = new LayoutNode(null, null);
        NodeKey group = new NodeKey(List.of(target), List.of());
        NodeKey key = new NodeKey(List.of(node), List.of());
        NodeKey empty = new NodeKey(List.of(), List.of());
        // The group key and the empty key both resolve through GroupRef to target, while key holds
        // node directly.
        this.registry.put(group, new GroupRef(target));
        this.registry.put(empty, new GroupRef(target));
        LayoutItem first = new LayoutItem(10, 6, new ItemFlags(ItemFlags.START, 0, 0));
        LayoutItem second = new LayoutItem(10, 4, new ItemFlags(ItemFlags.START, 0, 0));
        LayoutItem endOnly = new LayoutItem(10, 4, new ItemFlags(ItemFlags.END, 0, 0));
        LayoutItem lower = new LayoutItem(10, 6, new ItemFlags(ItemFlags.END, 0, 0));
        LayoutItem head = new LayoutItem(10, 4, new ItemFlags(ItemFlags.END | ItemFlags.HEAD, 0, 0));
        ItemIndex leading = new ItemIndex();
        leading.put(target, new LayoutItem[] {first, second, endOnly});
        leading.put(node, new LayoutItem[] {lower, head});
        this.context.setRegion(LayoutRegion.LEADING, leading);
        this.context.setBounds(group, new Bounds(100, 50, 40, 20));
        this.context.setBounds(key, new Bounds(100, 50, 40, 20));
        this.context.setBounds(empty, new Bounds(0, 0, 40, 40));
        this.context.setRanges(node, new Range(110, 130), null);
        this.run(group, key, empty);
        // Group row: stacked from the key's bottom 70, 2 apart, then centred on the key's middle 60;
        // the key of size 0 places nothing.
        assertAt(-5, 5, first);
        // second follows first by first's height 6 plus the gap 2: 5 + 6 + 2 = 13.
        assertAt(-5, 13, second);
        assertAt(0, -2, endOnly);
        // Vertical pass: stacked up from the key's top 50, head item first.
        assertAt(5, -6, head);
        // lower sits above head by the gap 2 and its own height 6: -6 - 2 - 6 = -14.
        assertAt(5, -14, lower);
    }

    @Test
    void paintsContentFromCentreAndFrameGrownByMargins() {
        // No LEADING region: the framed key of size 1 places nothing.
        NodeKey framed = new NodeKey(List.of(new LayoutNode(null, null)), List.of());
        NodeKey bare = new NodeKey(List.of(), List.of());
        LayoutItem content = new LayoutItem(10, 6, new ItemFlags(0, 0, 0));
        // The position is relative to the key's centre: with centre (70, 30), the 10 by 6 box
        // covers y 27 to 33.
        content.setPosition(-5, -3);
        ItemIndex contents = new ItemIndex();
        contents.put(framed, new LayoutItem[] {content});
        this.context.setRegion(LayoutRegion.CONTENT, contents);
        this.context.setBounds(framed, new Bounds(20, 10, 100, 40));
        this.context.setBounds(bare, new Bounds(20, 70, 100, 20));
        // The margins read top 2, left 5, bottom 4, right 3, so the frame spans x 20 - 5 = 15 to
        // 120 + 3 = 123 and y 10 - 2 = 8 to 50 + 4 = 54.
        this.context.setMargins(framed, new ItemMargins(2, 5, 4, 3));
        this.run(framed, bare);
        // Centre (70, 30): the content box is drawn from x 65; the frame from x 15 to 123.
        assertEquals(List.of(false, true, true), List.of(this.painted(64, 30), this.painted(65, 30), this.painted(75, 30)));
        assertEquals(List.of(false, true, true, false), List.of(this.painted(14, 30), this.painted(15, 30), this.painted(123, 30), this.painted(124, 30)));
        assertEquals(List.of(true, true, false), List.of(this.painted(70, 8), this.painted(70, 54), this.painted(70, 55)));
        // The bare key, with no margins and no content item, leaves its bounds black.
        assertEquals(List.of(false, false), List.of(this.painted(20, 80), this.painted(70, 70)));
    }
}
