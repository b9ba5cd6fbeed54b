/*
 * Declares the reactor block, built with sound type SoundType.f_56743_. Each placed block gets a
 * new FluxReactorBlockEntity at its position, and the block is drawn from its block model.
 */
package cz.cyleto.fusioncore.block;

import cz.cyleto.fusioncore.block.entity.FluxReactorBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Reactor block drawn by its model and backed by a FluxReactorBlockEntity.
 */
public class FluxReactorBlock extends BaseEntityBlock {
    public FluxReactorBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(3f, 12f));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FluxReactorBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock returns INVISIBLE by default, so without MODEL the block's model would
        // not be drawn.
        return RenderShape.MODEL;
    }
}
