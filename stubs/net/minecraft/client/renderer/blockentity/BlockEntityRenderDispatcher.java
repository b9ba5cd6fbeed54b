// Stand-in for Minecraft 1.20.1's BlockEntityRenderDispatcher: holds the made renderers and draws a block entity relative to the camera.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;

public class BlockEntityRenderDispatcher {
    public static final int NO_OVERLAY = 10 << 16;
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = Map.of();
    public void createRenderers() { renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(this, Minecraft.m_91087_().m_167973_())); }
    public Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers() { return renderers; }
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E be) { return (BlockEntityRenderer<E>) renderers.get(be.getType()); }
    public <E extends BlockEntity> boolean render(E be, float partialTick, PoseStack pose, MultiBufferSource buffer) {
        BlockEntityRenderer<E> r = getRenderer(be);
        if (r == null || be.m_58904_() == null) return false;
        BlockPos p = be.m_58899_();
        Vec3 cam = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        pose.m_85836_();
        pose.m_85837_(p.m_123341_() - cam.f_82479_, p.m_123342_() - cam.f_82480_, p.m_123343_() - cam.f_82481_);
        // Always passes full brightness; the game reads the light at the block's position and also
        // skips block entities beyond the renderer's view distance.
        r.m_6922_(be, partialTick, pose, buffer, LightTexture.FULL_BRIGHT, NO_OVERLAY);
        pose.m_85849_();
        return true;
    }
}
