/*
 * Defines the ore detector item. When drawing it, Forge asks the item's client extension for
 * RenderOreDetectionItem's shared renderer, and getTargetBlock reads a block from the stack's tag.
 */
package cz.cyleto.fusioncore.item;

import cz.cyleto.fusioncore.client.renderer.item.RenderOreDetectionItem;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Hand-held radar; RenderOreDetectionItem draws it and its sweep.
 */
public class OreDetectorItem extends Item {
    public OreDetectorItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The anonymous extension returns the same shared renderer for every stack.
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return RenderOreDetectionItem.RENDERER;
            }
        });
    }

    /**
     * The block named by the stack's "TargetBlock" tag (a registry id), or Blocks.f_50722_ when
     * the tag names no block.
     */
    public static Block getTargetBlock(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag, or a tag without the key, goes straight to the fallback.
        if (tag != null && tag.m_128441_("TargetBlock")) {
            // For example, "minecraft:iron_ore" resolves to that block. A lookup giving null or
            // Blocks.f_50016_ falls back instead.
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.m_128461_("TargetBlock")));
            if (block != null && block != Blocks.f_50016_)
                return block;
        }
        return Blocks.f_50722_;
    }
}
