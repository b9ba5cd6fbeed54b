// Stand-in for Minecraft 1.20.1's ParticleOptions: the data a particle is spawned with, naming its type.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
