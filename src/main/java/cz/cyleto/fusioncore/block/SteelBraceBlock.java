/*
 * Turns the placement context into one of eight FACING values by building the constant's name as
 * text and looking it up with valueOf. The enum's lower-case names are what the state property
 * stores.
 */
package cz.cyleto.fusioncore.block;

import java.util.Locale;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.jetbrains.annotations.NotNull;

/**
 * Brace that faces where its placer looks; placed against the underside of a block it takes the
 * down_ variant of that direction.
 */
public class SteelBraceBlock extends Block {
    /**
     * Property values are the lower-case Facing names, such as down_west.
     */
    public static final EnumProperty<Facing> FACING = EnumProperty.m_61587_("facing", Facing.class);

    public SteelBraceBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(3f, 12f));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(@NotNull BlockPlaceContext context) {
        // A player facing west gives "WEST".
        String name = context.m_8125_().m_122433_().toUpperCase(Locale.ROOT);
        // Clicking the DOWN face (the underside of the block above) adds the DOWN_ prefix, so WEST
        // becomes DOWN_WEST. valueOf throws if the built name matches no constant.
        return this.m_49966_().m_61124_(FACING, Facing.valueOf(context.m_43719_() == Direction.DOWN ? "DOWN_" + name : name));
    }

    public enum Facing implements StringRepresentable {
        NORTH, SOUTH, WEST, EAST, DOWN_NORTH, DOWN_SOUTH, DOWN_WEST, DOWN_EAST;

        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }

        @Override
        public @NotNull String m_7912_() {
            return getName();
        }
    }
}
