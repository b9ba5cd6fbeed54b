// Stand-in for Minecraft 1.20.1's LongTag: one long.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private final long value;
    private LongTag(long value) { this.value = value; }
    /**
     * A new tag is made on each call here, while Minecraft caches small values.
     */
    public static LongTag valueOf(long value) { return new LongTag(value); }
    @Override public Number getAsNumber() { return value; }
    @Override public byte getId() { return TAG_LONG; }
}
