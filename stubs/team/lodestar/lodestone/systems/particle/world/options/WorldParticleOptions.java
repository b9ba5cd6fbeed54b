// Stand-in for Lodestone's WorldParticleOptions: a Lodestone particle's type, colour, lifetime, start delay and render actors.
package team.lodestar.lodestone.systems.particle.world.options;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Consumer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.world.LodestoneWorldParticle;

/**
 * Carries a particle type plus mutable colour (white to white), lifetime 20, delay and render
 * actors.
 */
public class WorldParticleOptions implements ParticleOptions {
    public final ParticleType<?> type;
    public ColorParticleData colorData = ColorParticleData.create(Color.WHITE, Color.WHITE).build();
    public int lifetime = 20, lifeDelay;
    public final Collection<Consumer<LodestoneWorldParticle>> renderActors = new ArrayList<>();

    public WorldParticleOptions(ParticleType<?> type) { this.type = type; }
    @Override public ParticleType<?> getType() { return type; }
}
