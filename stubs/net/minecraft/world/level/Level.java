// Stand-in for Minecraft 1.20.1's Level: chunks of block states, block entities, block updates and sounds.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final List<String> levelEvents = new ArrayList<>();

    protected Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }
    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }
    public boolean isOutsideBuildHeight(BlockPos pos) { return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_(); }
    public static boolean m_46741_(BlockPos pos) {
        return pos.m_123342_() >= -20000000 && pos.m_123342_() < 20000000 && Math.abs(pos.m_123341_()) < 30000000 && Math.abs(pos.m_123343_()) < 30000000;
    }

    private static long chunkKey(int x, int z) { return (long) x << 32 | (z & 0xFFFFFFFFL); }
    public LevelChunk m_46745_(BlockPos pos) {
        int cx = pos.m_123341_() >> 4, cz = pos.m_123343_() >> 4;
        return chunks.computeIfAbsent(chunkKey(cx, cz), k -> new LevelChunk());
    }
    // As the game's Level: every interaction is allowed (the integrated server has no spawn protection).
    public boolean m_7966_(Player player, BlockPos pos) { return true; }
    public boolean m_46805_(BlockPos pos) { return !isOutsideBuildHeight(pos) && chunks.containsKey(chunkKey(pos.m_123341_() >> 4, pos.m_123343_() >> 4)); }

    @Override public BlockState m_8055_(BlockPos pos) {
        LevelChunk chunk = chunks.get(chunkKey(pos.m_123341_() >> 4, pos.m_123343_() >> 4));
        // A missing chunk is not created or loaded here, unlike the game, and outside build height
        // the game gives void air instead.
        return chunk == null || isOutsideBuildHeight(pos) ? net.minecraft.world.level.block.Blocks.f_50016_.m_49966_() : chunk.m_8055_(pos);
    }
    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public List<BlockEntity> blockEntities() { return List.copyOf(blockEntities.values()); }
    public void removeBlockEntity(BlockPos pos) { BlockEntity be = blockEntities.remove(pos); if (be != null) be.m_7651_(); }
    public void blockEntityChanged(BlockPos pos) { m_46745_(pos).unsaved = true; }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        m_46745_(pos).setBlockState(pos, state);
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
        else if (old.hasBlockEntity() && (!old.m_60713_(state.m_60734_()) || !state.hasBlockEntity())) removeBlockEntity(pos);
        if (state.hasBlockEntity()) {
            BlockEntity be = m_7702_(pos);
            if (be == null) {
                be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
                if (be != null) { be.setLevel(this); blockEntities.put(pos, be); }
            } else be.setBlockState(state);
        }
        if ((flags & 2) != 0) m_7260_(pos, old, state, flags);
        // Runs on the client too; the game notifies neighbours for flag 1 only on the server.
        if ((flags & 1) != 0) m_6289_(pos, old.m_60734_());
        if ((flags & 16) == 0) state.m_60701_(this, pos, flags & ~34);
        return true;
    }

    /**
     * Neighbours are told at once, nested in this call; the game queues these updates.
     */
    public void m_6289_(BlockPos pos, Block block) {
        for (Direction dir : new Direction[]{Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH}) {
            BlockPos n = pos.m_121945_(dir);
            BlockState state = m_8055_(n);
            state.m_60734_().m_6861_(state, this, n, block, pos, false);
        }
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    /**
     * Only records the event as text; the game plays or sends it.
     */
    public void levelEvent(Player player, int type, BlockPos pos, BlockState state) { levelEvents.add(type + " " + pos + " " + state); }
    /**
     * Empty: no sound is played or sent, unlike the game.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {}
}
