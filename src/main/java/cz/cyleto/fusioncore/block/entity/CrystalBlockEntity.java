/*
 * Block entity with no fields or behaviour of its own, bound to the CRYSTAL type from
 * BlockEntityRegistry.
 */
package cz.cyleto.fusioncore.block.entity;

import cz.cyleto.fusioncore.registry.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CrystalBlockEntity extends BlockEntity
{
    public CrystalBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockEntityRegistry.CRYSTAL.get(), pPos, pBlockState);
    }
}
