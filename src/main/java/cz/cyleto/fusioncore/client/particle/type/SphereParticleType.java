package cz.cyleto.fusioncore.client.particle.type;

import cz.cyleto.fusioncore.client.particle.SphereParticle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * The sphere carries no data, so the type is its own options.
 */
public class SphereParticleType extends SimpleParticleType
{
    /**
     * A SimpleParticleType is its own options, so one instance serves every spawn.
     */
    public SphereParticleType()
    {
        super(false);
    }

    public static class Factory implements ParticleProvider<SimpleParticleType>
    {
        /**
         * The sphere is drawn from geometry, so the sprite set is not used.
         */
        public Factory(SpriteSet sprite)
        {
        }

        /**
         * The options and velocity are ignored, and the sphere stays where it was spawned.
         */
        @Override
        public Particle m_6966_(SimpleParticleType data, ClientLevel world, double x, double y, double z, double xd, double yd, double zd)
        {
            return new SphereParticle(world, x, y, z);
        }
    }
}
