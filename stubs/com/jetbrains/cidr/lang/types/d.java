/*
 * Stand-in for the outside helper behind the code's hidden keys. It decodes nothing and holds no
 * text: it only mixes the numbers it is given, so that GraphRenderer and OverviewKeyNavigator run.
 */
package com.jetbrains.cidr.lang.types;

public final class d {
    private final long seed;

    private d(long seed) {
        this.seed = seed;
    }

    public static d a(long p_first, long p_second, Object p_context) {
        return new d(p_first ^ p_second);
    }

    public long a(long p_value) {
        return seed ^ p_value;
    }
}
