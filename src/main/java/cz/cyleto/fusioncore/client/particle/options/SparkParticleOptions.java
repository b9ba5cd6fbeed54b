package cz.cyleto.fusioncore.client.particle.options;

import net.minecraft.core.particles.ParticleType;

import team.lodestar.lodestone.systems.particle.world.options.WorldParticleOptions;

/**
 * Options of a spark: Lodestone's world particle options (colour, lifetime, start delay, render
 * actors) for the spark particle type.
 */
public class SparkParticleOptions extends WorldParticleOptions
{
    /**
     * Any particle type is accepted; the spark type passes itself.
     */
    public SparkParticleOptions(ParticleType<?> type)
    {
        super(type);
    }
}
