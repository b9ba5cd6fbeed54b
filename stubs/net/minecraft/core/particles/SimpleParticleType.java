// Stand-in for Minecraft 1.20.1's SimpleParticleType: a particle type without data, its own options.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter, null); } // the stand-in's ParticleType keeps no deserializer
    @Override public Codec<SimpleParticleType> m_7652_() { return Codec.unit(this::getType); }
    @Override public SimpleParticleType getType() { return this; }
}
