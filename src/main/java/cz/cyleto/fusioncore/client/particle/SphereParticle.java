package cz.cyleto.fusioncore.client.particle;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import cz.cyleto.fusioncore.client.shader.ShaderRegistry;
import cz.cyleto.fusioncore.utils.SphereUtils;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Draws a geodesic sphere around the particle's position with the sphere shader.
 */
public class SphereParticle extends Particle
{
    /**
     * Depth 2 gives 320 triangles. The points lie on the unit sphere, so each one is also its
     * vertex normal.
     */
    private static final List<Vector3f> SPHERE_POINTS = SphereUtils.CreateGeodesicSphere(2);
    /**
     * Scales the unit-sphere points, so the sphere is one block across.
     */
    private static final float RADIUS = 0.5f;

    /**
     * Draws triangles with the sphere shader. The shader takes only position and normal, so the
     * vertices carry nothing else.
     */
    private static final ParticleRenderType PARTICLE_RENDER_TYPE = new ParticleRenderType()
    {
        // Buffers triangles in the sphere format, so SPHERE_POINTS must hold a multiple of three
        // points.
        @Override
        public void m_6505_(BufferBuilder builder, TextureManager textureManager)
        {
            RenderSystem.setShader(() -> ShaderRegistry.SPHERE_SHADER);
            builder.m_166779_(VertexFormat.Mode.TRIANGLES, ShaderRegistry.VERTEX_FORMAT_SPHERE);
        }

        @Override
        public void m_6294_(Tesselator tesselator)
        {
            // Draws everything buffered for this render type in one call.
            tesselator.m_85914_();
        }
    };

    /**
     * The particle is drawn only at its position, with no extra data.
     */
    public SphereParticle(ClientLevel world, double x, double y, double z)
    {
        super(world, x, y, z);
    }

    @Override
    public ParticleRenderType m_7556_()
    {
        return PARTICLE_RENDER_TYPE;
    }

    @Override
    public void m_5744_(VertexConsumer consumer, Camera camera, float partialTicks)
    {
        Vec3 cameraPosition = camera.m_90583_();
        // Interpolated position relative to the camera, as the vertices are emitted in
        // camera-relative space.
        float x = (float) (Mth.m_14139_(partialTicks, f_107209_, f_107212_) - cameraPosition.m_7096_());
        float y = (float) (Mth.m_14139_(partialTicks, f_107210_, f_107213_) - cameraPosition.m_7098_());
        float z = (float) (Mth.m_14139_(partialTicks, f_107211_, f_107214_) - cameraPosition.m_7094_());

        // Every three consecutive points form one triangle.
        for (Vector3f point : SPHERE_POINTS) {
            // The point is scaled for the position but used unscaled as the normal. Example: (0,
            // 1, 0) lands 0.5 above the centre with normal (0, 1, 0).
            consumer.m_5483_(x + point.x * RADIUS, y + point.y * RADIUS, z + point.z * RADIUS).m_5601_(point.x, point.y, point.z).m_5752_();
        }
    }
}
