/*
 * Declares a block that pairs each placement with a CrystalBlockEntity, draws no model itself, and
 * keeps the inherited shapes. Its drop override returns the loot result unchanged when it is
 * non-empty, and otherwise returns one item of the block itself.
 */
package cz.cyleto.fusioncore.block;

import cz.cyleto.fusioncore.block.entity.CrystalBlockEntity;
import cz.cyleto.fusioncore.utils.NothingNullByDefault;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

import org.jetbrains.annotations.Nullable;

@NothingNullByDefault
public class CrystalBlock extends BaseEntityBlock {
    public CrystalBlock() {
        super(Properties.m_284310_().m_60918_(SoundType.f_154654_));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // No state is filtered out, so every position holding this block gets a fresh entity.
        return new CrystalBlockEntity(blockPos, blockState);
    }

    @Override
    public RenderShape m_7514_(BlockState blockState) {
        return RenderShape.INVISIBLE;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        var dropsOriginal = super.m_49635_(state, builder);
        // An empty superclass result is replaced by a singleton list holding one stack of count 1,
        // so the block never drops nothing.
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return Collections.singletonList(new ItemStack(this, 1));
    }
}
