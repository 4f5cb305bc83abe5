package app.routing;

final class ControlFlags {
    /** A decompiler flag that stays false; the branches on it are the off path. */
    static boolean breakEarly;

    private ControlFlags() {
    }
}
