// Stand-in for Lodestone's WorldParticleBuilder: fills a particle's options and spawns it in a level.
package team.lodestar.lodestone.systems.particle.builder;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.level.Level;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.world.options.WorldParticleOptions;

public class WorldParticleBuilder {
    protected final WorldParticleOptions options;

    protected WorldParticleBuilder(WorldParticleOptions options) { this.options = options; }
    public static WorldParticleBuilder create(ParticleType<?> type) { return new WorldParticleBuilder(new WorldParticleOptions(type)); }
    public WorldParticleBuilder setColorData(ColorParticleData colorData) { options.colorData = colorData; return this; }
    public WorldParticleBuilder setLifetime(int lifetime) { options.lifetime = lifetime; return this; }
    /**
     * Always spawns with zero velocity, unlike Lodestone, whose builder can add motion and spread.
     */
    public WorldParticleBuilder spawn(Level level, double x, double y, double z) { level.addParticle(options, x, y, z, 0, 0, 0); return this; }
}
