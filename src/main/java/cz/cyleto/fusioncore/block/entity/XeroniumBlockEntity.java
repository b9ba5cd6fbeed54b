/*
 * Block entity with no state or behaviour of its own, tied to the XERONIUM_CARPET type from
 * BlockEntityRegistry; it only passes position and state up.
 */
package cz.cyleto.fusioncore.block.entity;

import cz.cyleto.fusioncore.registry.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class XeroniumBlockEntity extends BlockEntity {

    public XeroniumBlockEntity(BlockPos position, BlockState state) {
        super(BlockEntityRegistry.XERONIUM_CARPET.get(), position, state);
    }


}
