/*
 * Thin, carpet-like block backed by a XeroniumBlockEntity for each placed block. It leaves drawing
 * to that entity and answers every shape query with the same slab, one sixteenth of a block tall.
 * Breaking it always yields at least one of itself, even when the loot result is empty.
 */
package cz.cyleto.fusioncore.block;

import cz.cyleto.fusioncore.block.entity.XeroniumBlockEntity;
import cz.cyleto.fusioncore.utils.NothingNullByDefault;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

@NothingNullByDefault
public class XeroniumCarpetBlock extends BaseEntityBlock {
    /**
     * Covers the full one-block footprint but only 1/16 (0.0625) of its height.
     */
    private static final VoxelShape COLLISION_SHAPE = Shapes.m_83048_(0, 0, 0, 1, 1.0 / 16.0, 1);

    public XeroniumCarpetBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_155954_(0.1f).m_60918_(SoundType.f_154654_));
    }

    @Override
    protected void m_142387_(Level level, Player player, BlockPos pos, BlockState state) {
        super.m_142387_(level, player, pos, state);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new XeroniumBlockEntity(blockPos, blockState);
    }

    @Override
    public RenderShape m_7514_(BlockState blockState) {
        // With this render shape, the static block model is not drawn, so the block's appearance
        // comes from its block entity renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // All six shape overrides return this one shape, whatever the state, position or context.
        return COLLISION_SHAPE;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return COLLISION_SHAPE;
    }

    @Override
    public VoxelShape m_6079_(BlockState state, BlockGetter world, BlockPos pos) {
        return COLLISION_SHAPE;
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter world, BlockPos pos) {
        return COLLISION_SHAPE;
    }

    @Override
    public VoxelShape m_7947_(BlockState state, BlockGetter world, BlockPos pos) {
        return COLLISION_SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return COLLISION_SHAPE;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // The loot result is kept as soon as it holds at least one stack.
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // Fallback for an empty loot result: a single-element list with one item of this block.
        return Collections.singletonList(new ItemStack(this, 1));
    }
}
