// Stand-in for Minecraft 1.20.1's ClientLevel: the client's copy of the level; its particles and the local player's sounds go to Minecraft.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Sends each particle straight to the engine, skipping the game's particle-setting and distance
 * checks, and records the local player's sounds instead of playing them.
 */
public class ClientLevel extends Level {
    public ClientLevel() { super(true); }

    public void animateTick(BlockPos pos) { BlockState state = m_8055_(pos); state.m_60734_().m_214162_(state, this, pos, f_46441_); }

    @Override public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (player == Minecraft.m_91087_().f_91074_) Minecraft.m_91087_().soundsPlayed.add(sound);
    }
    @Override public void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        Minecraft.m_91087_().getParticleEngine().createParticle(options, x, y, z, dx, dy, dz);
    }
}
