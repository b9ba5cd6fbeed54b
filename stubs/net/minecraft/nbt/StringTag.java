// Stand-in for Minecraft 1.20.1's StringTag: one string.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag valueOf(String value) { return new StringTag(value); }
    public String getAsString() { return value; }
    @Override public byte getId() { return TAG_STRING; }
    @Override public Tag copy() { return this; }
}
