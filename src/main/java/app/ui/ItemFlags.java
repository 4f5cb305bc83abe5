/*
 * Packs an item's boolean options into one int, each constant a distinct bit, so options combine
 * by OR, and each isX test checks its own bit. Group and margin are carried along unchanged. For
 * example, bits 5 is START plus ANCHORED, so isStart and isAnchored are true and isEnd is false.
 * All fields are final.
 */
package app.ui;

public class ItemFlags {

    public static final int START = 1;
    public static final int END = 2;
    public static final int ANCHORED = 4;
    public static final int HEAD = 8;
    public static final int CENTER = 16;
    public static final int ATTACHED = 32;
    public static final int OPPOSITE = 64;
    public static final int WRAPPED = 128;
    public static final int FLEXIBLE = 256;

    private final int bits;
    private final int group;
    private final double margin;

    public ItemFlags(int bits, int group, double margin) {
        this.bits = bits;
        this.group = group;
        this.margin = margin;
    }

    /**
     * True when any bit of flag is set in bits; the callers here pass single bits.
     */
    private boolean has(int flag) {
        return (this.bits & flag) != 0;
    }

    public boolean isStart() {
        return this.has(START);
    }

    public boolean isEnd() {
        return this.has(END);
    }

    public boolean isAnchored() {
        return this.has(ANCHORED);
    }

    public boolean isHead() {
        return this.has(HEAD);
    }

    public boolean isCenter() {
        return this.has(CENTER);
    }

    public boolean isAttached() {
        return this.has(ATTACHED);
    }

    public boolean isOpposite() {
        return this.has(OPPOSITE);
    }

    public boolean isWrapped() {
        return this.has(WRAPPED);
    }

    public boolean isFlexible() {
        return this.has(FLEXIBLE);
    }

    public int group() {
        return this.group;
    }

    public double margin() {
        return this.margin;
    }
}
