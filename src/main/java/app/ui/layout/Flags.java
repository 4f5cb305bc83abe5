package app.ui.layout;

// A decompiler flag that stays false; the branches on it are the off path.
final class Flags {

    static boolean ACTIVE;

    private Flags() {
    }
}
