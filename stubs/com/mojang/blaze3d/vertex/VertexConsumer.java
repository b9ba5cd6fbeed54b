// Stand-in for Minecraft 1.20.1's VertexConsumer (with Forge's putBulkData): receives vertices element by element.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.block.model.BakedQuad;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);
    VertexConsumer m_6122_(int r, int g, int b, int a);
    VertexConsumer m_7421_(float u, float v);
    VertexConsumer m_7122_(int u, int v);
    VertexConsumer m_7120_(int u, int v);
    VertexConsumer m_5601_(float x, float y, float z);
    void m_5752_();
    default VertexConsumer m_85950_(float r, float g, float b, float a) { return m_6122_((int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255)); }
    default VertexConsumer m_193479_(int argb) { return m_6122_(argb >> 16 & 255, argb >> 8 & 255, argb & 255, argb >>> 24); }
    default VertexConsumer m_86008_(int packed) { return m_7122_(packed & 0xFFFF, packed >> 16 & 0xFFFF); }
    default VertexConsumer m_85969_(int packed) { return m_7120_(packed & 0xFFFF, packed >> 16 & 0xFFFF); }
    default VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) { Vector4f v = m.transform(new Vector4f(x, y, z, 1)); return m_5483_(v.x, v.y, v.z); }
    default VertexConsumer m_252939_(Matrix3f m, float x, float y, float z) { Vector3f v = m.transform(new Vector3f(x, y, z)); return m_5601_(v.x, v.y, v.z); }
    default void m_85987_(PoseStack.Pose pose, BakedQuad quad, float r, float g, float b, int light, int overlay) {
        int[] d = quad.getVertices();
        Vector3f face = pose.m_252943_().transform(new Vector3f(quad.getDirection().getStepX(), quad.getDirection().getStepY(), quad.getDirection().getStepZ()));
        for (int k = 0; k < d.length / BakedQuad.STRIDE; k++) {
            int o = k * BakedQuad.STRIDE, baked = d[o + 6], n = d[o + 7];
            int bl = Math.max(light & 0xFFFF, baked & 0xFFFF), sl = Math.max(light >> 16 & 0xFFFF, baked >> 16 & 0xFFFF);
            Vector3f nv = (n & 0xFFFFFF) == 0 ? face : pose.m_252943_().transform(new Vector3f((byte) n / 127f, (byte) (n >> 8) / 127f, (byte) (n >> 16) / 127f));
            m_252986_(pose.m_252922_(), Float.intBitsToFloat(d[o]), Float.intBitsToFloat(d[o + 1]), Float.intBitsToFloat(d[o + 2]))
                .m_85950_(r, g, b, 1).m_7421_(Float.intBitsToFloat(d[o + 4]), Float.intBitsToFloat(d[o + 5]))
                .m_86008_(overlay).m_85969_(bl | sl << 16).m_5601_(nv.x, nv.y, nv.z).m_5752_();
        }
    }
}
