/*
 * Registers a spark particle type whose options carry no data. Command text, the network buffer
 * and the codec each just build fresh SparkParticleOptions for the type. The Factory then turns
 * those options into a SparkParticle at the given position and velocity, using the engine's sprite
 * set.
 */
package cz.cyleto.fusioncore.client.particle.type;

import com.mojang.brigadier.StringReader;
import com.mojang.serialization.Codec;

import cz.cyleto.fusioncore.client.particle.SparkParticle;
import cz.cyleto.fusioncore.client.particle.options.SparkParticleOptions;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;

public class SparkParticleType extends ParticleType<SparkParticleOptions>
{
    /**
     * A spark's options carry nothing on the wire or in a command.
     */
    private static final ParticleOptions.Deserializer<SparkParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<>()
    {
        @Override
        public SparkParticleOptions m_5739_(ParticleType<SparkParticleOptions> type, StringReader reader)
        {
            // Nothing is read from the reader, so a command needs no arguments after the particle
            // id.
            return new SparkParticleOptions(type);
        }

        @Override
        public SparkParticleOptions m_6507_(ParticleType<SparkParticleOptions> type, FriendlyByteBuf buf)
        {
            return new SparkParticleOptions(type);
        }
    };

    public SparkParticleType()
    {
        super(false, DESERIALIZER);
    }

    @Override
    public Codec<SparkParticleOptions> m_7652_()
    {
        // Codec.unit encodes to an empty value and decodes by calling the supplier, so each decode
        // yields new options bound to this type.
        return Codec.unit(() -> new SparkParticleOptions(this));
    }

    /**
     * The engine hands its own sprite set to the factory, and LodestoneWorldParticle takes that
     * concrete type.
     */
    public static class Factory implements ParticleProvider<SparkParticleOptions>
    {
        private final ParticleEngine.MutableSpriteSet sprite;

        public Factory(SpriteSet sprite)
        {
            // Throws ClassCastException if handed any other SpriteSet implementation.
            this.sprite = (ParticleEngine.MutableSpriteSet) sprite;
        }

        @Override
        public Particle m_6966_(SparkParticleOptions data, ClientLevel world, double x, double y, double z, double xd, double yd, double zd)
        {
            return new SparkParticle(world, data, sprite, x, y, z, xd, yd, zd);
        }
    }
}
