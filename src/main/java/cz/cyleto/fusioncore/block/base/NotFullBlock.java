/*
 * Abstract base block that passes its properties through m_60955_ before handing them to Block.
 * Two per-position queries answer true and 1.0 whatever the state. Breaking the block yields at
 * least one of itself as an item when the inherited drop list comes back empty.
 */
package cz.cyleto.fusioncore.block.base;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

import org.jetbrains.annotations.NotNull;

public abstract class NotFullBlock extends Block
{
    public NotFullBlock(BlockBehaviour.Properties pProperties)
    {
        // The properties are adjusted before the super call, so every subclass gets this without
        // repeating it.
        super(pProperties.m_60955_());
    }

    @Override
    public boolean m_7420_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos) {
        return true;
    }

    @Override
    public float m_7749_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        return 1.0f;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder pBuilder) {
        List<ItemStack> dropsOriginal = super.m_49635_(state, pBuilder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // This fallback is used only when the inherited drops are empty; a non-empty result is
        // returned unchanged. The list is an immutable singleton holding one item of this block.
        return Collections.singletonList(new ItemStack(this, 1));
    }
}
