// Stand-in for Minecraft 1.20.1's AbstractContainerMenu: base of container menus (none is opened here).
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
}
