// Stand-in for Minecraft 1.20.1's BlockPathTypes: how mobs path through a block.
package net.minecraft.world.level.pathfinder;

/**
 * Minecraft defines many more path types.
 */
public enum BlockPathTypes { BLOCKED, OPEN, WALKABLE }
