/*
 * Renders mod particles and inspects what the Tesselator recorded. One test places a tesla coil
 * facing east, runs one client display tick and checks the position of the single spark. Over five
 * frames it then checks that one white batch is drawn with one quad per step between consecutive
 * trail points, each step at most one block long. The other test adds a sphere particle and
 * compares its single triangle batch from the geosphere shader with a level 2 geodesic sphere of
 * radius 0.5 around the particle.
 */
package cz.cyleto.fusioncore;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import cz.cyleto.fusioncore.block.TeslaCoilBlock;
import cz.cyleto.fusioncore.client.particle.SparkParticle;
import cz.cyleto.fusioncore.client.particle.SphereParticle;
import cz.cyleto.fusioncore.client.shader.ShaderRegistry;
import cz.cyleto.fusioncore.registry.ItemRegistry;
import cz.cyleto.fusioncore.registry.ParticleRegistry;
import cz.cyleto.fusioncore.utils.SphereUtils;
import java.lang.reflect.Field;
import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import team.lodestar.lodestone.systems.rendering.trail.TrailPoint;
import team.lodestar.lodestone.systems.rendering.trail.TrailPointBuilder;

class ParticlesTest extends GameTest {
    static List<Particle> particles() {
        return mc.getParticleEngine().particles();
    }

    /** What the Tesselator drew in a new frame. */
    static List<Tesselator.Draw> drawnFrame() {
        // Rendering a frame fills the Tesselator's draws list, which is returned as it stands.
        Main.renderFrame(0);
        return Tesselator.m_85913_().draws;
    }

    @Test
    void eastCoilDisplayTickSparksAtTurnedPointAndDrawsOneWhiteQuadPerTrailStepOfAtMostOneBlock() throws Exception {
        BlockPos floor = new BlockPos(600, 0, 600), pos = floor.m_7494_();
        set(floor, Blocks.STONE);
        // Yaw -90 gives the EAST orientation, which the next line checks on the client.
        useItem(ItemRegistry.TESLA_COIL.get(), floor, Direction.UP, -90);
        assertEquals(HorizontalDirection.EAST, client().m_8055_(pos).m_61143_(TeslaCoilBlock.ORIENTATION));
        // Clearing first leaves only the particles from this one display tick.
        particles().clear();
        client().animateTick(pos);
        List<Particle> sparks = particles().stream().filter(p -> p instanceof SparkParticle).toList();
        assertEquals(1, sparks.size());
        Particle spark = sparks.get(0);
        // Relative to the coil's corner at (600, 1, 600), the spark starts 0.5, 1.2 and 1.0 blocks
        // along x, y and z.
        assertEquals(600.5, spark.f_107212_, 1e-6);
        assertEquals(2.2, spark.f_107213_, 1e-6);
        assertEquals(601.0, spark.f_107214_, 1e-6);
        // The trail builder is private, so it is read by reflection to compare the drawn vertices
        // with the points.
        Field trail = SparkParticle.class.getDeclaredField("trailPointBuilder");
        trail.setAccessible(true);
        for (int frame = 0; frame < 5; frame++) {
            var batches = drawnFrame().stream().filter(d -> d.format() == DefaultVertexFormat.f_85813_).toList();
            List<TrailPoint> points = ((TrailPointBuilder) trail.get(spark)).getTrailPoints();
            assertEquals(1, batches.size());
            assertTrue(points.size() > 1);
            // Four vertices per quad and one quad per segment: for example, 6 trail points give 5
            // quads and 20 vertices.
            assertEquals(4 * (points.size() - 1), batches.get(0).vertices().size());
            assertTrue(batches.get(0).vertices().stream().allMatch(v -> v.argb() == 0xFFFFFFFF));
            for (int i = 1; i < points.size(); i++)
                assertTrue(points.get(i).getPosition().m_82546_(points.get(i - 1).getPosition()).length() <= 1 + 1e-9);
        }
    }

    @Test
    void sphereParticleDrawsGeodesicTrianglesWithGeosphereShaderAroundItsPosition() {
        // Existing sphere particles are removed so that the frame draws exactly one sphere batch.
        particles().removeIf(p -> p instanceof SphereParticle);
        client().addParticle(ParticleRegistry.SPHERE_PARTICLE.get(), 650.5, 10, 650.5, 0, 0, 0);
        // The null check skips batches drawn without a shader before comparing against the sphere
        // shader.
        var batches = drawnFrame().stream().filter(d -> d.shader() != null && d.shader() == ShaderRegistry.SPHERE_SHADER).toList();
        assertEquals("fusioncore:geosphere", ShaderRegistry.SPHERE_SHADER.getName());
        assertEquals(1, batches.size());
        assertEquals(VertexFormat.Mode.TRIANGLES, batches.get(0).mode());
        // The vertex count must equal the size of the list returned for a level 2 geodesic sphere.
        assertEquals(SphereUtils.CreateGeodesicSphere(2).size(), batches.get(0).vertices().size());
        // Drawn positions are relative to the camera, so the expected centre subtracts the camera
        // position.
        Vec3 centre = new Vec3(650.5, 10, 650.5).m_82546_(mc.f_91063_.m_109153_().m_90583_());
        for (var v : batches.get(0).vertices()) {
            Vec3 normal = new Vec3(v.nx(), v.ny(), v.nz());
            assertEquals(1, normal.length(), 1e-4);
            // Each vertex must lie at the centre plus half its unit normal, that is, on a sphere
            // of radius 0.5.
            assertEquals(0, new Vec3(v.x(), v.y(), v.z()).m_82546_(centre.m_82549_(normal.m_82542_(.5, .5, .5))).length(), 1e-3);
        }
    }
}
