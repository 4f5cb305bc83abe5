package app.routing;

import java.awt.geom.Rectangle2D;

/** Scratch objects that painting reuses, one set per thread. */
final class ScratchPool {
    private static final ThreadLocal<ScratchPool> POOL = ThreadLocal.withInitial(ScratchPool::new);
    final Rectangle2D.Double bounds = new Rectangle2D.Double();

    static ScratchPool get() {
        return POOL.get();
    }
}
