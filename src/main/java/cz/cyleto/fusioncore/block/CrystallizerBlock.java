/*
 * Implements a two-block-tall machine described by an ORIENTATION and a PART property. The player
 * places the bottom half, and the placement callback writes the top half directly above it. Only
 * the bottom half renders a model, while both halves get a CrystallizerBlockEntity. When a player
 * breaks either half, the other half is overwritten too, so the pair is created and removed
 * together.
 */
package cz.cyleto.fusioncore.block;

import cz.cyleto.fusioncore.HorizontalDirection;
import cz.cyleto.fusioncore.block.entity.CrystallizerBlockEntity;
import cz.cyleto.fusioncore.client.util.TwoVerticalPart;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CrystallizerBlock extends BaseEntityBlock
{

    /**
     * Both properties take effect only because m_7926_ adds them to the state definition, and the
     * placement state sets both explicitly.
     */
    public final static EnumProperty<HorizontalDirection> ORIENTATION = EnumProperty.m_61587_("orientation", HorizontalDirection.class);
    public static final EnumProperty<TwoVerticalPart> PART = EnumProperty.m_61587_("part", TwoVerticalPart.class);

    public CrystallizerBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60988_().m_60955_().m_60918_(SoundType.f_56743_));
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(ORIENTATION, HorizontalDirection.NORTH));
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(PART, TwoVerticalPart.Bottom));
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState state) {
        // The top half returns INVISIBLE, so only the bottom block of the pair draws its MODEL.
        if (state.m_61143_(PART) == TwoVerticalPart.Top)
            return RenderShape.INVISIBLE;
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos blockPos, @NotNull BlockState blockState) {
        // Creation is not filtered by PART, so the top and the bottom half each get their own
        // entity.
        return new CrystallizerBlockEntity(blockPos, blockState);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(ORIENTATION);
        // Registration order here only lists the properties; every other method reads them by the
        // constants, not by position.
        pBuilder.m_61104_(PART);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The context's m_8125_() result goes through HorizontalDirection.of, and PART is forced
        // to Bottom because the placed block is always the lower one.
        return this.m_49966_().m_61124_(ORIENTATION, HorizontalDirection.of(context.m_8125_())).m_61124_(PART, TwoVerticalPart.Bottom);
    }

    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState pState, @NotNull Direction pDirection, @NotNull BlockState pNeighborState, @NotNull LevelAccessor pLevel, @NotNull BlockPos pPos, @NotNull BlockPos pNeighborPos) {
        // Delegates unchanged, so neighbour updates never check the partner half; within this
        // class, partner removal happens only in m_5707_.
        return super.m_7417_(pState, pDirection, pNeighborState, pLevel, pPos, pNeighborPos);
    }

    @Override
    public void m_6402_(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState, @Nullable LivingEntity pPlacer, @NotNull ItemStack pStack) {
        super.m_6402_(pLevel, pPos, pState, pPlacer, pStack);
        // Runs only when pLevel.f_46443_ is false. The top half copies pState, so it keeps the
        // same ORIENTATION, switches PART to Top, and is written one block up with flag 3. The
        // next two calls then act on the original bottom position.
        if (!pLevel.f_46443_)
        {
            var pos = pPos.m_121945_(Direction.UP);
            pLevel.m_7731_(pos, pState.m_61124_(PART, TwoVerticalPart.Top), 3);
            pLevel.m_6289_(pPos, Blocks.f_50016_);
            pState.m_60701_(pLevel, pPos, 3);
        }
    }

    @Override
    public void m_5707_(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState, @NotNull Player pPlayer) {
        super.m_5707_(pLevel, pPos, pState, pPlayer);
        // Each half clears its partner with Blocks.f_50016_'s default state and flag 35: a Top
        // half writes to the block below, and a Bottom half to the block above.
        if (pState.m_61143_(PART) == TwoVerticalPart.Top)
            pLevel.m_7731_(pPos.m_121945_(Direction.DOWN), Blocks.f_50016_.m_49966_(), 35);
        else
            pLevel.m_7731_(pPos.m_121945_(Direction.UP), Blocks.f_50016_.m_49966_(), 35);
    }
}
