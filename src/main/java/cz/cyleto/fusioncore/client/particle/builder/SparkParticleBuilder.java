package cz.cyleto.fusioncore.client.particle.builder;

import cz.cyleto.fusioncore.client.particle.options.SparkParticleOptions;
import cz.cyleto.fusioncore.client.particle.type.SparkParticleType;

import net.minecraftforge.registries.RegistryObject;

import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;

/**
 * Lodestone's particle builder filling SparkParticleOptions, so that the spawned particle is made
 * by the spark type's factory.
 */
public class SparkParticleBuilder extends WorldParticleBuilder
{
    /**
     * Callers go through create, which resolves the registry object.
     */
    protected SparkParticleBuilder(SparkParticleType type)
    {
        super(new SparkParticleOptions(type));
    }

    /**
     * get() runs here, so call this only once particle types are registered; an unfilled
     * RegistryObject throws on get().
     */
    public static SparkParticleBuilder create(RegistryObject<SparkParticleType> type)
    {
        return new SparkParticleBuilder(type.get());
    }
}
