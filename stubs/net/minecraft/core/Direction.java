// Stand-in for Minecraft 1.20.1's Direction: the six directions in Minecraft's order.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private final int stepX, stepY, stepZ, data2d;
    Direction(int x, int y, int z, int data2d) { stepX = x; stepY = y; stepZ = z; this.data2d = data2d; }
    public int getStepX() { return stepX; }
    public int getStepY() { return stepY; }
    public int getStepZ() { return stepZ; }
    public int get2DDataValue() { return data2d; }
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    public String m_122433_() { return name().toLowerCase(); }
    public String m_7912_() { return m_122433_(); }
    public float m_122435_() { return (data2d & 3) * 90; }
    public boolean isHorizontal() { return data2d >= 0; }
    public static Direction fromYRot(double yRot) { return byData2d((int) Math.floor(yRot / 90.0 + 0.5) & 3); }
    /**
     * A value matching no direction gives NORTH here, unlike Minecraft, which wraps it modulo 4,
     * so 5 gives WEST there.
     */
    public static Direction byData2d(int d) { for (Direction dir : values()) if (dir.data2d == d) return dir; return NORTH; }
}
