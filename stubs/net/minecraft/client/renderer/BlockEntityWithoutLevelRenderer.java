// Stand-in for Minecraft 1.20.1's BlockEntityWithoutLevelRenderer: the item renderer for items drawn by code; draws nothing itself.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class BlockEntityWithoutLevelRenderer {
    public BlockEntityWithoutLevelRenderer(BlockEntityRenderDispatcher d, EntityModelSet m) {}
    public void m_6213_(ResourceManager resourceManager) {}
    /**
     * Draws nothing, unlike the game's, which draws chests, banners and shields.
     */
    public void m_108829_(ItemStack stack, ItemDisplayContext ctx, PoseStack pose, MultiBufferSource buffer, int light, int overlay) {}
}
