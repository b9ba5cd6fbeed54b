/*
 * Registers two particle types in a deferred register. registerParticleFactory then binds each
 * type to its own Factory through a sprite set. The binding calls get() on the handles, so it must
 * run after the particle types are registered. The event it takes is fired on the client.
 */
package cz.cyleto.fusioncore.registry;

import cz.cyleto.fusioncore.client.particle.type.SparkParticleType;
import cz.cyleto.fusioncore.client.particle.type.SphereParticleType;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ParticleRegistry {
    public static DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "fusioncore");

    public static RegistryObject<SphereParticleType> SPHERE_PARTICLE = REGISTRY.register("sphere", SphereParticleType::new);
    public static RegistryObject<SparkParticleType> SPARK_PARTICLE = REGISTRY.register("spark", SparkParticleType::new);

    /**
     * A new particle type needs both a register call above and a matching sprite set line here.
     */
    public static void registerParticleFactory(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(SPHERE_PARTICLE.get(), SphereParticleType.Factory::new);
        event.registerSpriteSet(SPARK_PARTICLE.get(), SparkParticleType.Factory::new);
    }
}
