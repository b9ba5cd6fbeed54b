// Stand-in for Minecraft 1.20.1's Items: only air is needed.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = new Item(new Item.Properties());
    static { ForgeRegistries.ITEMS.register(new ResourceLocation("air"), AIR); }
}
