/*
 * Gives a family of blocks six boolean connection flags, set from canConnectTo when the block is
 * placed. To build the outline shape, the flags are packed into a 6-bit mask, and makeShape joins
 * the core cube with one arm per set bit. The result is cached in shapes under that mask, so each
 * combination of flags is built only once per block instance.
 */
package cz.cyleto.fusioncore.block.base;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * Block with one connection flag per direction. Its shape is a centred core coreWidth/16 wide,
 * with an arm of the same width toward each connected side reaching armLength/32 from the centre
 * (16 reaches the block edge).
 */
public abstract class Block6WayConnections extends NotFullBlock {
    /**
     * Indexed by Direction ordinal: DOWN, UP, NORTH, SOUTH, WEST, EAST.
     */
    private static final BooleanProperty[] CONNECTIONS = {
            BooleanProperty.m_61465_("down"), BooleanProperty.m_61465_("up"),
            BooleanProperty.m_61465_("north"), BooleanProperty.m_61465_("south"),
            BooleanProperty.m_61465_("west"), BooleanProperty.m_61465_("east")
    };

    /**
     * Both lengths are stored as block fractions; for example, coreWidth 4 becomes 0.25.
     */
    private final double coreWidth;
    private final double armLength;

    /**
     * One shape per combination of connections, indexed by the bit mask of connected ordinals.
     */
    private final VoxelShape[] shapes = new VoxelShape[64];

    public Block6WayConnections(BlockBehaviour.Properties pProperties, int coreWidth, int armLength) {
        super(pProperties);
        this.coreWidth = coreWidth / 16.0;
        this.armLength = armLength / 16.0;
        // Every connection starts false, so the default state shows the bare core.
        BlockState state = this.m_49965_().m_61090_();
        for (var property : CONNECTIONS) {
            state = state.m_61124_(property, false);
        }
        this.m_49959_(state);
    }

    /**
     * Called once per direction at placement; the subclass decides from the neighbour in that
     * direction.
     */
    public abstract boolean canConnectTo(Level world, BlockPos currentPos, Direction neighborDirection);

    public BooleanProperty getPropertyBasedOnDirection(Direction direction) {
        // This works because CONNECTIONS follows Direction's ordinal order.
        return CONNECTIONS[direction.ordinal()];
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(CONNECTIONS);
    }

    @Override
    public BlockState m_5573_(@NotNull BlockPlaceContext context) {
        BlockState state = this.m_49966_();
        for (var face : Direction.values()) {
            state = state.m_61124_(getPropertyBasedOnDirection(face), canConnectTo(context.m_43725_(), context.m_8083_(), face));
        }
        return state;
    }

    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter world, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // Connections up (ordinal 1) and north (ordinal 2) give mask 0b110 = 6; the 64 slots cover
        // every combination of the six flags.
        int mask = 0;
        for (var face : Direction.values()) {
            if (state.m_61143_(getPropertyBasedOnDirection(face)))
                mask |= 1 << face.ordinal();
        }
        // Shapes are built lazily and kept per instance, since coreWidth and armLength differ
        // between subclasses.
        if (shapes[mask] == null)
            shapes[mask] = makeShape(mask);
        return shapes[mask];
    }

    private VoxelShape makeShape(int mask) {
        // With coreWidth 0.25, lo = 0.375 and hi = 0.625. With armLength 1.0 (16), in = 0 and out
        // = 1, so the arms run to the block faces.
        double lo = 0.5 - coreWidth / 2, hi = 0.5 + coreWidth / 2;
        double in = 0.5 - armLength / 2, out = 0.5 + armLength / 2;
        VoxelShape shape = Shapes.m_83048_(lo, lo, lo, hi, hi, hi);
        for (var face : Direction.values()) {
            if ((mask & 1 << face.ordinal()) == 0)
                continue;
            // Each arm spans the core's cross-section and runs from the core face out to in or
            // out; for example, UP goes from y = hi to y = out.
            shape = Shapes.m_83110_(shape, switch (face) {
                case DOWN -> Shapes.m_83048_(lo, in, lo, hi, lo, hi);
                case UP -> Shapes.m_83048_(lo, hi, lo, hi, out, hi);
                case NORTH -> Shapes.m_83048_(lo, lo, in, hi, hi, lo);
                case SOUTH -> Shapes.m_83048_(lo, lo, hi, hi, hi, out);
                case WEST -> Shapes.m_83048_(in, lo, lo, lo, hi, hi);
                case EAST -> Shapes.m_83048_(hi, lo, lo, out, hi, hi);
            });
        }
        return shape;
    }
}
