// Stand-in for Minecraft 1.20.1's BlockState: a block with one value for each of its properties.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Holds a block and its property values; face sturdiness and neighbour shape updates only
 * approximate the game's.
 */
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<Block, BlockState> definition;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> definition) {
        this.block = block;
        this.values = values;
        @SuppressWarnings("unchecked") var d = (StateDefinition<Block, BlockState>) definition;
        this.definition = d;
    }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block b) { return block == b; }
    public boolean m_60795_() { return block.isAir(); }
    public boolean m_60815_() { return block.properties().canOcclude; }
    public boolean m_247087_() { return block.properties().replaceable; }
    public boolean m_60629_(BlockPlaceContext context) { return block.m_6864_(this, context); }
    public boolean hasBlockEntity() { return block instanceof EntityBlock; }
    public Map<Property<?>, Comparable<?>> getValues() { return values; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.getPossibleValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, value);
        return definition.state(next);
    }

    public BlockState m_60717_(Rotation rotation) { return block.m_6843_(this, rotation); }
    public VoxelShape getShape(BlockGetter level, BlockPos pos) { return block.m_5940_(this, level, pos, CollisionContext.empty()); }
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return block.m_5939_(this, level, pos, CollisionContext.empty()); }

    /**
     * Samples the centres of a 16 by 16 grid lying 1.0E-4 inside the face instead of comparing the
     * face shape exactly, so features finer than a sixteenth can judge differently; for UP the
     * points are (u, 0.9999, v).
     */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        VoxelShape support = block.m_7947_(this, level, pos);
        double e = 1.0E-4;
        for (int a = 0; a < 16; a++) for (int b = 0; b < 16; b++) {
            double u = (a + 0.5) / 16, v = (b + 0.5) / 16;
            double lo = face.getStepX() + face.getStepY() + face.getStepZ() < 0 ? e : 1 - e;
            double x = face.getStepX() != 0 ? lo : u, y = face.getStepY() != 0 ? lo : v, z = face.getStepZ() != 0 ? lo : face.getStepY() != 0 ? v : u;
            if (!support.contains(x, y, z)) return false;
        }
        return true;
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return block.m_6227_(this, level, hit.getBlockPos(), player, hand, hit); }

    public BlockState updateShape(Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return block.m_7417_(this, dir, neighbour, level, pos, neighbourPos);
    }

    /**
     * Sets any changed neighbour directly, while the game destroys one whose new state is air and
     * limits how deep the updates recurse.
     */
    public void m_60701_(LevelAccessor level, BlockPos pos, int flags) {
        for (Direction dir : new Direction[]{Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH, Direction.DOWN, Direction.UP}) {
            BlockPos n = pos.m_121945_(dir);
            BlockState old = level.m_8055_(n);
            BlockState updated = old.updateShape(dir.m_122424_(), this, level, n, pos);
            if (updated != old) level.m_7731_(n, updated, flags & ~32);
        }
    }

    @Override public String toString() {
        StringBuilder s = new StringBuilder(String.valueOf(block));
        if (!values.isEmpty()) {
            s.append('[');
            values.forEach((p, v) -> s.append(p.getName()).append('=').append(v).append(','));
            s.setCharAt(s.length() - 1, ']');
        }
        return s.toString();
    }
}
