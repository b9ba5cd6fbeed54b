// Stand-in for Minecraft 1.20.1's Item (with Forge's client extension hook).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    private Object renderProperties;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        // Runs on every side here; Forge sets client extensions only on the physical client.
        initializeClient(extensions -> renderProperties = extensions);
    }
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}
    public Object getRenderPropertiesInternal() { return renderProperties; }
    public Item m_5456_() { return this; }
    public int getMaxStackSize() { return maxStackSize; }
    public ItemStack m_7968_() { return new ItemStack(this, 1); }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    /**
     * Gives namespace:path; the game prints only the path.
     */
    @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        int maxStackSize = 64;
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
    }
}
