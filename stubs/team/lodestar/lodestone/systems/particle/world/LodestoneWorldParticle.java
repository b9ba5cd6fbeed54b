// Stand-in for Lodestone's LodestoneWorldParticle: a sprite particle made from WorldParticleOptions, with a start delay, render actors and a colour that moves over its life.
package team.lodestar.lodestone.systems.particle.world;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Collection;
import java.util.function.Consumer;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.TextureSheetParticle;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.world.options.WorldParticleOptions;

public abstract class LodestoneWorldParticle extends TextureSheetParticle {
    public final WorldParticleOptions data;
    public int lifeDelay;
    public final Collection<Consumer<LodestoneWorldParticle>> renderActors;

    public LodestoneWorldParticle(ClientLevel world, WorldParticleOptions data, ParticleEngine.MutableSpriteSet spriteSet, double x, double y, double z, double xd, double yd, double zd) {
        super(world, x, y, z);
        this.data = data;
        this.xd = xd; this.yd = yd; this.zd = zd;
        lifetime = data.lifetime;
        lifeDelay = data.lifeDelay;
        renderActors = data.renderActors;
        pickSprite(spriteSet);
        updateColor();
    }

    /**
     * Blends linearly by age over lifetime, held at the end colour, unlike Lodestone, which can
     * ease the blend.
     */
    protected void updateColor() {
        ColorParticleData c = data.colorData;
        float t = Math.min(1f, age / (float) Math.max(1, lifetime));
        rCol = c.r1 + (c.r2 - c.r1) * t; gCol = c.g1 + (c.g2 - c.g1) * t; bCol = c.b1 + (c.b2 - c.b1) * t; alpha = c.a1 + (c.a2 - c.a1) * t;
    }

    @Override public void tick() {
        if (lifeDelay > 0) { lifeDelay--; return; }
        super.tick();
        updateColor();
    }

    public VertexConsumer getVertexConsumer(VertexConsumer original) { return original; }
    /**
     * A fixed type, unlike Lodestone, which takes it from the options.
     */
    @Override public ParticleRenderType m_7556_() { return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT; }
    public float getRed() { return rCol; }
    public float getGreen() { return gCol; }
    public float getBlue() { return bCol; }
    public float getAlpha() { return alpha; }
}
