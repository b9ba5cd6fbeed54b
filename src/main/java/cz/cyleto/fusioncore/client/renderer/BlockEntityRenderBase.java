package cz.cyleto.fusioncore.client.renderer;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Helpers shared by the mod's block entity renderers.
 */
public abstract class BlockEntityRenderBase<T extends BlockEntity> implements BlockEntityRenderer<T> {
    /**
     * The texture registered under the location, loaded by the texture manager if it is new.
     */
    protected AbstractTexture getTexture(ResourceLocation location) {
        // The texture manager is the game's, so this is for render-thread use.
        return Minecraft.m_91087_().m_91097_().m_118506_(location);
    }

    /**
     * Empty when there is no level or the position's chunk is not loaded.
     */
    protected Optional<BlockState> getBlockState(Level level, BlockPos pos) {
        // The loaded check comes first, so the state of an unloaded position is never read.
        if (level == null || !level.m_46805_(pos))
            return Optional.empty();
        return Optional.of(level.m_8055_(pos));
    }

    /**
     * Draws what was buffered for the render type now, so the uniforms just set apply to it. Only
     * a buffer source that batches (MultiBufferSource.BufferSource) needs this.
     */
    protected void endIfNeeded(MultiBufferSource bufferSource, RenderType renderType) {
        // Other buffer sources are left to draw on their own schedule.
        if (bufferSource instanceof MultiBufferSource.BufferSource bs)
            bs.m_109912_(renderType);
    }
}
