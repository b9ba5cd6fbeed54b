package cz.cyleto.fusioncore.client.particle.type;

import cz.cyleto.fusioncore.client.particle.SparkParticle;
import cz.cyleto.fusioncore.client.particle.options.SparkParticleOptions;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleType;

public class SparkParticleType extends ParticleType<SparkParticleOptions>
{
    /**
     * The engine hands its own sprite set to the factory, and LodestoneWorldParticle takes that
     * concrete type.
     */
    public static class Factory implements ParticleProvider<SparkParticleOptions>
    {
        private final ParticleEngine.MutableSpriteSet sprite;

        public Factory(SpriteSet sprite)
        {
            this.sprite = (ParticleEngine.MutableSpriteSet) sprite;
        }

        @Override
        public Particle m_6966_(SparkParticleOptions data, ClientLevel world, double x, double y, double z, double xd, double yd, double zd)
        {
            return new SparkParticle(world, data, sprite, x, y, z, xd, yd, zd);
        }
    }
}
