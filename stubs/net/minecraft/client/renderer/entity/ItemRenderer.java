// Stand-in for Minecraft 1.20.1's ItemRenderer: puts a model's quads into a buffer; items with a custom renderer draw through it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.client.model.data.ModelData;

public class ItemRenderer {
    private final BlockEntityWithoutLevelRenderer blockEntityRenderer;
    public ItemRenderer(Minecraft mc) { blockEntityRenderer = new BlockEntityWithoutLevelRenderer(mc.blockEntityRenderDispatcher, mc.entityModels); }
    public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() { return blockEntityRenderer; }
    public void m_115189_(BakedModel model, ItemStack stack, int light, int overlay, PoseStack pose, VertexConsumer consumer) {
        RandomSource random = RandomSource.m_216327_();
        for (int i = 0; i <= 6; i++)
            for (BakedQuad q : model.getQuads(null, i < 6 ? Direction.values()[i] : null, random, ModelData.EMPTY, null)) consumer.m_85987_(pose.m_85850_(), q, 1, 1, 1, light, overlay);
    }
    public void renderStatic(ItemStack stack, ItemDisplayContext ctx, int light, int overlay, PoseStack pose, MultiBufferSource buffer) {
        if (stack.m_41619_()) return;
        pose.m_85836_();
        pose.m_85837_(-0.5, -0.5, -0.5);
        // Always uses the custom renderer; the game does so only for models marked
        // custom-rendered.
        IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(stack, ctx, pose, buffer, light, overlay);
        pose.m_85849_();
    }
}
