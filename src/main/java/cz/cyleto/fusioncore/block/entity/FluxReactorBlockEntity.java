/*
 * Block entity bound to the FLUX_REACTOR type. It inherits BasicBlockEntity's save and sync
 * handling but supplies empty hooks, so its tags carry only what the base class writes.
 */
package cz.cyleto.fusioncore.block.entity;

import cz.cyleto.fusioncore.registry.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class FluxReactorBlockEntity extends BasicBlockEntity
{
    public FluxReactorBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pBlockState) {
        super(BlockEntityRegistry.FLUX_REACTOR.get(), pPos, pBlockState);
    }

    @Override
    protected void readFromNBT(CompoundTag tag) {

    }

    @Override
    protected void writeToNBT(CompoundTag tag) {

    }
}
