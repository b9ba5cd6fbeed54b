// Stand-in for Minecraft 1.20.1's LevelChunk: a 16x16 column of block states, addressed within the chunk.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk {
    private final Map<Long, BlockState> states = new HashMap<>();
    public boolean unsaved;

    private static long key(BlockPos pos) { return new BlockPos(pos.m_123341_() & 15, pos.m_123342_(), pos.m_123343_() & 15).asLong(); }
    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(key(pos), Blocks.f_50016_.m_49966_()); }
    public BlockState setBlockState(BlockPos pos, BlockState state) {
        unsaved = true;
        // The real chunk returns null and leaves unsaved alone when the state is unchanged; this
        // does neither.
        return state.m_60795_() ? states.remove(key(pos)) : states.put(key(pos), state);
    }
}
