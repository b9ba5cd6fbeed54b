// Stand-in for Minecraft 1.20.1's MenuProvider: something that can open a container menu.
package net.minecraft.world;

public interface MenuProvider {
}
