/*
 * Adds block-entity hooks to the multipart block. Parts skip model rendering, block events and
 * menu requests are forwarded to the block entity at the queried position, and a helper returns a
 * ticker only for a matching block-entity type.
 */
package cz.cyleto.fusioncore.block.base;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public abstract class MultipartEntityBlock extends MultipartBlock implements EntityBlock {
    public MultipartEntityBlock(BlockBehaviour.Properties properties, MultipartStructure multipartStructure) {
        super(properties, multipartStructure);
    }

    /**
     * Overrides the MODEL render shape set in MultipartBlock.
     */
    @Override
    @NotNull
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean m_8133_(BlockState pState, Level pLevel, BlockPos pPos, int pId, int pParam) {
        super.m_8133_(pState, pLevel, pPos, pId, pParam);
        BlockEntity blockentity = pLevel.m_7702_(pPos);
        return blockentity != null && blockentity.m_7531_(pId, pParam);
    }

    @Nullable
    @Override
    public MenuProvider m_7246_(BlockState pState, Level pLevel, BlockPos pPos) {
        BlockEntity blockentity = pLevel.m_7702_(pPos);
        return blockentity instanceof MenuProvider ? (MenuProvider) blockentity : null;
    }

    /**
     * Returns ticker cast to the requested type only when both BlockEntityType arguments are the
     * same instance, which is what makes the unchecked cast hold. Otherwise it returns null and no
     * ticker is attached.
     */
    @Nullable
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> serverType, BlockEntityType<E> clientType, BlockEntityTicker<? super E> ticker) {
        return clientType == serverType ? (BlockEntityTicker<A>) ticker : null;
    }
}
