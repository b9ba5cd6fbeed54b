// Stand-in for Minecraft 1.20.1's SimpleParticleType: a particle type without data, its own options.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.serialization.Codec;
import net.minecraft.network.FriendlyByteBuf;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private static final ParticleOptions.Deserializer<SimpleParticleType> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        public SimpleParticleType m_5739_(ParticleType<SimpleParticleType> type, StringReader reader) { return (SimpleParticleType) type; }
        public SimpleParticleType m_6507_(ParticleType<SimpleParticleType> type, FriendlyByteBuf buf) { return (SimpleParticleType) type; }
    };
    public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter, DESERIALIZER); }
    @Override public Codec<SimpleParticleType> m_7652_() { return Codec.unit(this::getType); }
    @Override public SimpleParticleType getType() { return this; }
}
