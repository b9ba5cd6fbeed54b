/*
 * Binds a block entity renderer to the Tesla coil block entity, but the constructor ignores its
 * context and the render callback draws nothing and leaves the pose and buffers untouched.
 */
package cz.cyleto.fusioncore.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import cz.cyleto.fusioncore.block.entity.TeslaCoilBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class TeslaCoilRenderer implements BlockEntityRenderer<TeslaCoilBlockEntity> {

    public TeslaCoilRenderer(BlockEntityRendererProvider.Context context){

    }
    @Override
    public void m_6922_(TeslaCoilBlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {

    }
}
