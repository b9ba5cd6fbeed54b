// Stand-in for Minecraft 1.20.1's Mirror: reflections of a structure.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public Rotation m_54846_(Direction d) {
        boolean zAxis = d.getStepZ() != 0, xAxis = d.getStepX() != 0;
        return this == LEFT_RIGHT && zAxis || this == FRONT_BACK && xAxis ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
