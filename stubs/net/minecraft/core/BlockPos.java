// Stand-in for Minecraft 1.20.1's BlockPos: a block position with its neighbour, offset and rotation maths.
package net.minecraft.core;

import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public long asLong() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL); }
    public static BlockPos of(long l) { return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }
    public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_7494_() { return m_121945_(Direction.UP); }
    public BlockPos m_7495_() { return m_121945_(Direction.DOWN); }
    public BlockPos m_121945_(Direction d) { return offset(d.getStepX(), d.getStepY(), d.getStepZ()); }
    public BlockPos m_121955_(Vec3i v) { return offset(v.m_123341_(), v.m_123342_(), v.m_123343_()); }
    public BlockPos m_121996_(Vec3i v) { return offset(-v.m_123341_(), -v.m_123342_(), -v.m_123343_()); }
    public BlockPos m_7954_(Rotation r) {
        return switch (r) {
            case NONE -> this;
            case CLOCKWISE_90 -> new BlockPos(-z, y, x);
            case CLOCKWISE_180 -> new BlockPos(-x, y, -z);
            case COUNTERCLOCKWISE_90 -> new BlockPos(z, y, -x);
        };
    }
    public MutableBlockPos m_122032_() { return new MutableBlockPos(x, y, z); }
    /**
     * Minecraft's plain BlockPos returns itself from immutable(); this stub always returns a fresh
     * copy.
     */
    public BlockPos immutable() { return new BlockPos(x, y, z); }
    public Vec3 m_252807_() { return new Vec3(x + 0.5, y + 0.5, z + 0.5); }

    /**
     * Of Minecraft's MutableBlockPos setters and movers, only moving by one direction is given
     * here.
     */
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
        public MutableBlockPos m_122173_(Direction d) { x += d.getStepX(); y += d.getStepY(); z += d.getStepZ(); return this; }
    }
}
