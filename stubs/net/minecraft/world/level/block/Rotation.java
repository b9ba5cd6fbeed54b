// Stand-in for Minecraft 1.20.1's Rotation: quarter turns about the y axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Direction m_55954_(Direction d) {
        if (!d.isHorizontal()) return d;
        return Direction.byData2d((d.get2DDataValue() + ordinal()) & 3);
    }
}
