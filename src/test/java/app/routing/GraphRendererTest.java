/*
 * Paints a two-node graph through a GraphView whose GraphRenderer subclass records each edge it
 * draws, while the node realizers record their fills. The test checks that only what meets the
 * graphics clip is painted, or, with no clip, what lies in the view's visible bounds. It also
 * checks that node fills run while holding the renderer's user-data monitor once one is set, and
 * that null item renderers are refused.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import app.base.Node;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class GraphRendererTest {
    @Test
    void paintsWhatMeetsTheClipHoldingTheUserData() {
        // Each fill of the near node records whether the thread holds this monitor, so the test
        // can tell when painting synchronizes on the user data.
        Object lock = new Object();
        List<Boolean> locked = new ArrayList<>();
        List<String> outside = new ArrayList<>();
        Graph2D graph = new Graph2D();
        Node near = graph.createNode(new NodeRealizer(10, 10, 20, 20) {
            public void fill(Graphics2D gfx) {
                locked.add(Thread.holdsLock(lock));
                super.fill(gfx);
            }
        });
        // Never calls super, so it paints nothing; any entry in outside means the far node, lying
        // from 80 to 90, was filled.
        Node far = graph.createNode(new NodeRealizer(80, 80, 10, 10) {
            public void fill(Graphics2D gfx) {
                outside.add("painted");
            }
        });
        graph.createEdge(near, far);
        graph.createEdge(far, far);
        GraphView view = new GraphView(graph);
        view.setSize(100, 100);
        view.setCenter(50, 50);
        List<EdgeRealizer> drawn = new ArrayList<>();
        GraphRenderer renderer = new GraphRenderer() {
            protected void drawEdge(Graphics2D gfx, EdgeRealizer realizer) {
                drawn.add(realizer);
                super.drawEdge(gfx, realizer);
            }
        };
        view.setGraphRenderable(renderer);

        BufferedImage image = paint(view);
        // With the view 100 wide and centred on 50, pixel (20, 20) is inside the near node, and
        // (40, 40) lies on the line between the node centres (20, 20) and (85, 85), so black there
        // is the near-far edge.
        assertEquals(new Color(255, 204, 0).getRGB(), image.getRGB(20, 20));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(40, 40));
        assertEquals(List.of(), outside);
        // The self-loop lies wholly outside the clip, so only the near-far edge reaches drawEdge.
        assertEquals(1, drawn.size());
        // without a clip the view's visible bounds limit painting
        renderer.setUserData(lock);
        view.setSize(50, 50);
        view.setCenter(25, 25);
        renderer.paintNodes(new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB).createGraphics(), view);
        // false comes from the first paint, before any user data was set, then true from
        // paintNodes, which fills while holding the lock.
        assertEquals(List.of(false, true), locked);
        assertEquals(List.of(), outside);
    }

    private static BufferedImage paint(GraphView view) {
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        Graphics2D gfx = image.createGraphics();
        gfx.setClip(0, 0, 50, 50);
        view.paint(gfx);
        gfx.dispose();
        return image;
    }

    @Test
    void refusesNullItemSources() {
        GraphRenderer renderer = new GraphRenderer();
        assertThrows(IllegalArgumentException.class, () -> renderer.setNodeRenderer(null));
        assertThrows(IllegalArgumentException.class, () -> renderer.setEdgeRenderer(null));
    }
}
