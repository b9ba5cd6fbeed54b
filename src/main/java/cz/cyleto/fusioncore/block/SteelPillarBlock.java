/*
 * Steel pillar block whose six connection flags are recomputed from its neighbours whenever one of
 * them changes. canConnectTo judges one side at a time, with separate rules for below, above and
 * the four horizontal sides. The neighbour-change handler runs it for every direction, stores the
 * flags and then defers to the parent class.
 */
package cz.cyleto.fusioncore.block;

import cz.cyleto.fusioncore.block.base.Block6WayConnections;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.RedstoneTorchBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TripWireHookBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class SteelPillarBlock extends Block6WayConnections {
    public SteelPillarBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60988_().m_60918_(SoundType.f_56743_).m_60913_(3f, 12f), 8, 16);
    }

    @Override
    public boolean canConnectTo(Level world, BlockPos currentPos, Direction neighborDirection) {
        // Each side is judged only from the single block adjacent in that direction; nothing
        // further out is read.
        var neighborPos = currentPos.m_121945_(neighborDirection);
        var neighborState = world.m_8055_(neighborPos);
        var neighborBlock = neighborState.m_60734_();
        // For a horizontal side such as EAST, a brace there links when its facing name is "west"
        // (the opposite side) or "down_east" (built from the side itself); any other facing leaves
        // that side unlinked.
        if (neighborDirection == Direction.UP || neighborDirection == Direction.DOWN) {
            if (neighborDirection == Direction.DOWN) {
                // A downward link depends only on this static Block check on the position below,
                // not on what kind of block sits there.
                return Block.m_49936_(world, neighborPos);
            }
            // Above, a sturdy bottom face or a catwalk connects, but never another pillar, so a
            // stack of pillars shows no top link between them.
            return (neighborState.m_60783_(world, neighborPos, Direction.DOWN) || neighborBlock instanceof CatwalkBlock) && !(neighborBlock instanceof SteelPillarBlock);
        }
        // Braces connect only when they face this pillar, either straight or from below
        return (
                neighborBlock instanceof LeverBlock
                        || neighborBlock instanceof RedstoneTorchBlock
                        || neighborBlock instanceof TripWireHookBlock
                        || neighborBlock instanceof SteelColumnBlock
                        || neighborBlock instanceof LadderBlock
                        || (
                        neighborBlock instanceof SteelBraceBlock && Objects.equals(neighborState.m_61143_(SteelBraceBlock.FACING).getName(), neighborDirection.m_122424_().m_122433_()
                        )
                )
                        || (
                        neighborBlock instanceof SteelBraceBlock && Objects.equals(neighborState.m_61143_(SteelBraceBlock.FACING).getName(), "down_" + neighborDirection.m_122433_()
                        )
                )
        );
    }

    @Override
    public boolean m_6864_(@NotNull BlockState blockState, BlockPlaceContext
            context) {
        // Unless a player is sneaking, the spot can be replaced only by placing this same pillar
        // item again; a placement with no player counts as not sneaking.
        if (context.m_43723_() == null || !context.m_43723_().m_6047_()) {
            return context.m_43722_().m_41720_() == this.m_5456_();
        }
        // A sneaking player falls back to the parent class's replacement rule.
        return super.m_6864_(blockState, context);
    }

    @Override
    public void m_6861_(@NotNull BlockState state, @NotNull Level world, @NotNull BlockPos pos, @NotNull Block block, @NotNull BlockPos neighbor, boolean flag) {
        for (var face : Direction.values()) {
            // Each direction maps to its own property, so all six flags are rewritten on every
            // neighbour change, not only the side that changed.
            state = state.m_61124_(this.getPropertyBasedOnDirection(face), canConnectTo(world, pos, face));
        }
        // The recomputed state is written to the world first, and the parent handler then receives
        // this updated state rather than the one passed in.
        world.m_46597_(pos, state);
        super.m_6861_(state, world, pos, block, neighbor, flag);
    }
}
