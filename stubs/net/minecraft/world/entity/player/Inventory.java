// Stand-in for Minecraft 1.20.1's player Inventory: only passed to menu factories here.
package net.minecraft.world.entity.player;

public class Inventory {
}
