/*
 * Item that places steel pillars. When a pillar is clicked and the player is not sneaking,
 * placement walks up the column to the first spot that is not a pillar. It places there if that
 * spot can be replaced, and otherwise falls back to the default handling. If the walk hits the
 * height limit, the player gets a red message carrying maxHeight instead.
 */
package cz.cyleto.fusioncore.item;

import cz.cyleto.fusioncore.registry.BlockRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class SteelPillarBlockItem extends BlockItem {

    public SteelPillarBlockItem() {
        super(BlockRegistry.STEEL_PILLAR.get(), new Properties());
    }

    @Nullable
    @Override
    public BlockPlaceContext m_7732_(BlockPlaceContext context) {

        final BlockPos pos = context.m_8083_();
        final Level world = context.m_43725_();
        BlockState state = world.m_8055_(pos);

        Block block = this.m_40614_();
        // Clicking an existing pillar without sneaking places the new one on top of the column
        if (state.m_60713_(block) && !context.m_43723_().m_6047_()) {
            Direction dir = Direction.UP;

            // The walk starts one block above the clicked pillar, and the same mutable position is
            // moved up one step at a time.
            BlockPos.MutableBlockPos newPos = pos.m_122032_().m_122173_(dir);
            int maxHeight = world.m_151558_();

            // Example: with pillars at y 64, 65 and 66 and a click on 64, the walk passes 65 and
            // 66 and stops at 67.
            while (Level.m_46741_(newPos) && newPos.m_123342_() < maxHeight ) {
                state = world.m_8055_(newPos);

                if (state.m_60713_(this.m_40614_()))
                    newPos.m_122173_(dir);
                else {
                    if (state.m_60629_(context)) {
                        return BlockPlaceContext.m_43644_(context, newPos, dir);
                    }

                    // A non-pillar spot that cannot be replaced ends the walk with default
                    // handling, and nothing higher up is tried.
                    return super.m_7732_(context);
                }
            }

            Player playerEntity = context.m_43723_();

            playerEntity.m_5661_(Component.m_237110_("build.tooHigh", maxHeight).m_130940_(ChatFormatting.RED), true);
            return super.m_7732_(context);
        }
        // A click on anything but a pillar, or any click while sneaking, keeps the original
        // context unchanged.
        return context;
    }
}
