/*
 * Draws a particle as a jagged ribbon. On every render call, generate rebuilds a random polyline
 * of trail points that starts at the origin, and the render method then places those points at the
 * particle's camera-relative position. It emits one camera-facing quad for each segment of the
 * polyline. The trail builder field is the only state the two methods share, and it is replaced on
 * each render call, so no shape is kept from one frame to the next.
 */
package cz.cyleto.fusioncore.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import cz.cyleto.fusioncore.client.particle.options.SparkParticleOptions;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

import team.lodestar.lodestone.helpers.RandomHelper;
import team.lodestar.lodestone.systems.particle.world.LodestoneWorldParticle;
import team.lodestar.lodestone.systems.rendering.trail.TrailPoint;
import team.lodestar.lodestone.systems.rendering.trail.TrailPointBuilder;

public class SparkParticle extends LodestoneWorldParticle
{
    /**
     * The render method never reads this initial builder, because generate replaces it before the
     * points are read.
     */
    TrailPointBuilder trailPointBuilder = TrailPointBuilder.create(3);
    
    public SparkParticle(ClientLevel world, SparkParticleOptions data, ParticleEngine.MutableSpriteSet spriteSet, double x, double y, double z, double xd, double yd, double zd)
    {
        super(world, data, spriteSet, x, y, z, xd, yd, zd);
    }

    /**
     * Builds the polyline as a walk from the origin. Each step adds random amounts in [-0.5, 0.5]
     * to the X and Z parts of the direction. It then appends a point a random distance in [0,
     * maxLen] further along that direction.
     */
    private void generate() {
        // Generate random trail points
        trailPointBuilder = TrailPointBuilder.create(3);

        var randomSource = RandomSource.m_216327_();

        trailPointBuilder.addTrailPoint(new Vec3(0f, 0f, 0f));

        Vec3 lastPoint = new Vec3(0, 0, 0);
        // The walk starts along +Y, so before any change the spark points upward.
        Vec3 normal = new Vec3(0, 1, 0);

        // maxLen starts at 1 and loses at most 0.025 per step, so after ten steps it is still at
        // least 0.75. Late steps can therefore reach nearly as far as early ones.
        float maxLen = 1f;
        for(int i = 0; i < 10; i++) {
            if(maxLen <= 0f)
                break;

            float len = RandomHelper.randomBetween(randomSource, 0, maxLen);
            normal = normal.m_82549_(new Vec3(RandomHelper.randomBetween(randomSource, -.5f, .5f), 0, RandomHelper.randomBetween(randomSource, -.5f, .5f)));
            normal = normal.m_82541_();

            Vec3 point = lastPoint.m_82549_(normal.m_82542_(len, len, len));
            trailPointBuilder.addTrailPoint(point);

            lastPoint = point;
            maxLen -= RandomHelper.randomBetween(randomSource, 0, 0.025f);
        }
    }

    @Override
    public void m_5744_(VertexConsumer consumer, Camera camera, float partialTicks)
    {
        // While lifeDelay is positive, nothing is drawn and no trail is generated.
        if (lifeDelay > 0)
        {
            return;
        }

        // The trail is rebuilt on every render call, before its points are read below.
        generate();

        renderActors.forEach(actor -> actor.accept(this));
        consumer = getVertexConsumer(consumer);
        
        Vec3 cameraPosition = camera.m_90583_();
        // Each coordinate is the particle's position for this partial tick minus the camera
        // position. The trail is therefore built in camera-relative space, with the camera at the
        // origin.
        float x = (float) (Mth.m_14139_(partialTicks, f_107209_, f_107212_) - cameraPosition.m_7096_());
        float y = (float) (Mth.m_14139_(partialTicks, f_107210_, f_107213_) - cameraPosition.m_7098_());
        float z = (float) (Mth.m_14139_(partialTicks, f_107211_, f_107214_) - cameraPosition.m_7094_());
        Vec3 pos = new Vec3(x, y, z);

        float rCol = getRed();
        float gCol = getGreen();
        float bCol = getBlue();
        float alpha = getAlpha();

        List<TrailPoint> points = this.trailPointBuilder.getTrailPoints();

        // Draws one quad for each pair of consecutive points; with fewer than two points nothing
        // is drawn.
        for(int i = 0; i < points.size() - 1; i++) {
            Vec3 startPos = points.get(i).getPosition().m_82549_(pos);
            Vec3 endPos = points.get(i + 1).getPosition().m_82549_(pos);

            // Offset perpendicular to both the segment and the direction to the camera
            Vec3 lineNormal = endPos.m_82546_(startPos).m_82541_();
            // Because positions are camera-relative, subtracting startPos from the zero vector
            // gives the direction toward the camera.
            Vec3 lineToCameraNormal = new Vec3(0, 0, 0).m_82546_(startPos).m_82541_();
            float width = 0.1f;

            // A width of 0.1 gives an offset of 0.05 to each side of the segment.
            float halfWidth = width / 2;
            Vec3 offset = lineNormal.m_82537_(lineToCameraNormal).m_82542_(halfWidth, halfWidth, halfWidth);

            // Each segment gets four vertices in order: start+offset, start-offset, end-offset,
            // end+offset, which walks around the quad's edge. U switches between the two sprite
            // bounds from start to end, and V switches between the other two from one side to the
            // other.
            consumer.m_5483_(startPos.f_82479_ + offset.f_82479_, startPos.f_82480_ + offset.f_82480_, startPos.f_82481_ + offset.f_82481_).m_7421_(this.m_5970_(), m_5951_()).m_85950_(rCol, gCol, bCol, alpha).m_85969_(15728880).m_5752_();
            consumer.m_5483_(startPos.f_82479_ - offset.f_82479_, startPos.f_82480_ - offset.f_82480_, startPos.f_82481_ - offset.f_82481_).m_7421_(this.m_5970_(), m_5950_()).m_85950_(rCol, gCol, bCol, alpha).m_85969_(15728880).m_5752_();
            consumer.m_5483_(endPos.f_82479_ - offset.f_82479_, endPos.f_82480_ - offset.f_82480_, endPos.f_82481_ - offset.f_82481_).m_7421_(this.m_5952_(), m_5950_()).m_85950_(rCol, gCol, bCol, alpha).m_85969_(15728880).m_5752_();
            consumer.m_5483_(endPos.f_82479_ + offset.f_82479_, endPos.f_82480_ + offset.f_82480_, endPos.f_82481_ + offset.f_82481_).m_7421_(this.m_5952_(), m_5951_()).m_85950_(rCol, gCol, bCol, alpha).m_85969_(15728880).m_5752_();
        }
    }
}
