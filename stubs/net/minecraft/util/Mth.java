// Stand-in for Minecraft 1.20.1's Mth: maths helpers.
package net.minecraft.util;

public final class Mth {
    public static int m_14143_(float value) { return (int) Math.floor(value); }
    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
}
