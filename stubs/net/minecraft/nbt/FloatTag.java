// Stand-in for Minecraft 1.20.1's FloatTag: one float.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private final float value;
    private FloatTag(float value) { this.value = value; }
    /**
     * Minecraft reuses one shared zero tag; here each call makes a new tag.
     */
    public static FloatTag valueOf(float value) { return new FloatTag(value); }
    @Override public Number getAsNumber() { return value; }
    @Override public byte getId() { return TAG_FLOAT; }
}
