/*
 * Paints a GraphView's nodes and edges by walking the items of an ItemSource and handing each
 * visible one to a paint strategy. paintNodes and paintEdges differ only in the strategy they pass
 * to paintWith, and the strategy both supplies the item source and paints each realizer.
 * Visibility is tested against the graphics clip, or against the view's visible bounds when no
 * clip is set. When user data is set, every item is painted while holding that object's monitor;
 * otherwise items are painted without locking.
 */
package app.routing;

import app.base.Edge;
import app.base.Node;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

/**
 * GraphRenderable implementation that paints nodes and edges
 * of a view with the help of two item sources.
 */
public class GraphRenderer implements GraphRenderable 
{
    /**
     * These are the item sources for nodes and edges; the setters refuse null.
     */
    private ItemSource nodeRenderer;
    private ItemSource edgeRenderer;
    /**
     * This optional object doubles as the paint lock. When it is non-null, paintWith takes the
     * synchronized pass and getNodeLock and getEdgeLock return it instead of the item.
     */
    private Object userData;
    private static final long keySeed = com.jetbrains.cidr.lang.types.d.a(3225787501023530862L, 6341130769326704405L, null)
            .a(190797149961839L);
	
    /**
     * Creates a new instance of GraphRenderer
     * that uses default item sources.
     */
    public GraphRenderer()
    {
        // Each role gets its own DefaultItemSource instance.
        this(new DefaultItemSource(), new DefaultItemSource());
    }
	
    /**
     * Creates a new instance of GraphRenderer 
     * with the specified renderers.
     */ 
    public GraphRenderer(ItemSource nodeRenderer, ItemSource edgeRenderer)
    {
        this.nodeRenderer = nodeRenderer;
        this.edgeRenderer = edgeRenderer;
    }

    /**
     * Returns the renderer used to render nodes.
     */ 
    public ItemSource getNodeRenderer()
    {
        return nodeRenderer;
    }

    /**
     * Specifies the renderer used to render nodes.
     */ 
    public void setNodeRenderer(ItemSource nodeRenderer)
    {
        long key = keySeed ^ 0x26c7c2e5b1a7L;
        if (nodeRenderer == null)
            throw new IllegalArgumentException("null");
        this.nodeRenderer = nodeRenderer;
    }
	
    /**
     * Returns the renderer used to render edges.
     */ 
    public ItemSource getEdgeRenderer()
    {
        return edgeRenderer;
    }

    /**
     * Specifies the renderer used to render edges.
     */ 
    public void setEdgeRenderer(ItemSource edgeRenderer)
    {
        long key = keySeed ^ 0x259b186b93f7L;
        if (edgeRenderer == null)
            throw new IllegalArgumentException("null");
        this.edgeRenderer = edgeRenderer;
    }

    /**
     * Renders the <code>view</code>'s graph
     * with the node strategy.
     */ 
    public void paintNodes(Graphics2D gfx, GraphView view)
    {        
        // A fresh strategy is created on every call, while all iteration, clipping and locking are
        // shared in paintWith.
        paintWith(gfx, view, new NodeStrategy(this, null));
    }

    /**
     * Renders the <code>view</code>'s graph
     * with the edge strategy.
     */ 
    public void paintEdges(Graphics2D gfx, GraphView view)
    {        
        paintWith(gfx, view, new EdgeStrategy(this, null));
    }
	
    private void paintWith(Graphics2D gfx, GraphView view, PaintStrategy strategy)
    {
		boolean avoid_sync_block = EdgeRealizer.enabled;
        // getClipBounds returns null when no clip is set, and the view's visible bounds then limit
        // painting instead.
        final Rectangle originalClip = gfx.getClipBounds();
        Rectangle clip = originalClip;
        if (clip == null)
            clip = view.getVisibleBounds();
		
        // The strategy supplies the item source, which is how one loop serves both the node pass
        // and the edge pass.
        ItemSource renderer = strategy.items();
        // Without user data, items are painted with no locking, and this loop returns as soon as
        // the iterator is exhausted, so the locked pass below is skipped.
        if (!hasUserData())
        {
            Object item;
            Iterator it = renderer.iterate(view, ItemSource.NODES | ItemSource.EDGES);

            while (true)
            {
                if (!it.hasNext())
                    return;
                item = it.next();
    
                // Items that are neither a Node nor an Edge are skipped in both passes.
                if (item instanceof Node)
                {
                    final NodeRealizer realizer = view.getNodeRealizer((Node)item);
    
                    if (!isNodeVisible(realizer, clip))
                        continue;
                    strategy.paintNode(gfx, realizer);
                    if (!avoid_sync_block)
                        continue;
                }
    
                if (item instanceof Edge)
                {
                    final EdgeRealizer edgeRealizer = view.getEdgeRealizer((Edge)item);
    
                    if (isEdgeVisible(edgeRealizer, clip))
                    {
                        strategy.paintEdge(gfx, edgeRealizer);
                        if (avoid_sync_block) break;
                    }
                }
            }
        }

        {
            Object item;

            // With user data, each item is painted while holding the monitor from getNodeLock or
            // getEdgeLock, so every item in a pass locks the same object.
            for (Iterator it = renderer.iterate(view, ItemSource.NODES | ItemSource.EDGES); it.hasNext(); )
            {
                item = it.next();
                if (item instanceof Node)
                {
                    Node n = (Node) item;
                    // The realizer is looked up before the lock is taken; only the visibility test
                    // and the painting run while the lock is held.
                    NodeRealizer realizer = view.getNodeRealizer(n);
    

                    synchronized(getNodeLock(n))
                    {
                        if (isNodeVisible(realizer, clip))
                        {
                            strategy.paintNode(gfx, realizer);
                        }
                    }

                    continue;
                }

                if (item instanceof Edge)
                {
                    Edge ed = (Edge) item;
                    EdgeRealizer edgeRealizer = view.getEdgeRealizer(ed);
    
                    synchronized(getEdgeLock(ed))
                    {
                        if (isEdgeVisible(edgeRealizer, clip))
                        {
                            strategy.paintEdge(gfx, edgeRealizer);
                        }
                    }
                }
            }
        }

    }
       
    /**
     * Called in order to render the specified node realizer
     * with the specified graphics context.
     */
    protected void drawNode(Graphics2D gfx, NodeRealizer realizer)
    {
        realizer.draw(gfx);
    }

    /**
     * Called in order to render the specified edge realizer
     * with the specified graphics context.
     */ 
    protected void drawEdge(Graphics2D gfx, EdgeRealizer edgeRealizer)
    {
        edgeRealizer.draw(gfx);
    }

    /**
     * Called in order to render the specified node realizer
     * with the specified graphics context.
     */
    protected void fillNode(Graphics2D gfx, NodeRealizer realizer)
    {
        realizer.fill(gfx);
    }

    /**
     * Called in order to render the specified edge realizer
     * with the specified graphics context.
     */ 
    protected void fillEdge(Graphics2D gfx, EdgeRealizer edgeRealizer)
    {
        edgeRealizer.fill(gfx);
    }

    /**
     * Tries to determine if the specified edge realizer's bounds 
     * intersect with the specified area.
     */ 
    protected boolean isEdgeVisible(EdgeRealizer edgeRealizer, Rectangle2D area)
    {
        // The scratch rectangle from ScratchPool.get() is reused instead of allocating one per
        // edge. Its size is reset to -1, a negative size that Rectangle2D treats as empty, so no
        // bounds from an earlier call remain before computeBounds fills it.
        Rectangle2D.Double rect = ScratchPool.get().bounds;
        rect.height = -1;
        rect.width = -1;
        edgeRealizer.computeBounds(rect);
        return rect.intersects(area.getX(), area.getY(), area.getWidth(), area.getHeight());
    }
	
    /**
     * Tries to determine if the specified node realizer's bounds 
     * intersect with the specified area.
     */ 
    protected boolean isNodeVisible(NodeRealizer realizer, Rectangle2D area)
    {
        // Node visibility is left entirely to the realizer's own isVisibleIn test.
        return realizer.isVisibleIn(area);
    }

    /**
     * Returns the value from setUserData, which is null until one is set, and also serves as the
     * paint lock.
     */
    public Object getUserData()
    {
        return userData;
    }

    /**
     * Setting a non-null value switches paintWith to the locked pass, and setting null switches it
     * back.
     */
    public void setUserData(Object userData)
    {
        this.userData = userData;
    }

    /**
     * Returns true, if {@link #getUserData()} returns a non-null value.
     */
    protected boolean hasUserData()
    {
        return getUserData() != null;
    }

    /**
     * Returns an object that should be locked before painting a node.
     */
    protected Object getNodeLock(Node n)
    {
        // When no user data is set, the node itself becomes its own monitor.
        Object lock = getUserData();
        return (lock == null) ? n : lock;
    }

    /**
     * Returns an object that should be locked before painting an edge.
     */
    protected Object getEdgeLock(Edge e)
    {
        // When no user data is set, the edge itself becomes its own monitor.
        Object lock = getUserData();
        return (lock == null) ? e : lock;
    }
}
