// Stand-in for Minecraft 1.20.1's ParticleType: a registered kind of particle, keyed in the particle engine.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

public abstract class ParticleType<T extends ParticleOptions> {
    /**
     * Both arguments are dropped; Minecraft keeps them.
     */
    protected ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> deserializer) {}
    public abstract Codec<T> m_7652_();
}
