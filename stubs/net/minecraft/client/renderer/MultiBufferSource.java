// Stand-in for Minecraft 1.20.1's MultiBufferSource: hands out a vertex buffer per render type; BufferSource records each drawn batch.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
import org.lwjgl.opengl.GL11;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public record Batch(RenderType type, List<BufferBuilder.Vertex> vertices, ShaderInstance shader, Map<String, Uniform> uniforms,
                            Map<String, Object> samplers, int[] textures, Set<Integer> glEnabled) {}
        private final Set<RenderType> fixed;
        private final Map<RenderType, BufferBuilder> building = new LinkedHashMap<>();
        private final List<Batch> batches = new ArrayList<>();
        private RenderType last;
        public BufferSource(RenderType... fixed) { this.fixed = Set.of(fixed); }
        public VertexConsumer m_6299_(RenderType type) {
            if (last != null && last != type && !fixed.contains(last)) m_109912_(last);
            last = type;
            return building.computeIfAbsent(type, t -> new BufferBuilder());
        }
        public void m_109911_() { for (RenderType t : new ArrayList<>(building.keySet())) m_109912_(t); }
        /**
         * Records a copy of the vertices, shader uniforms, samplers, bound textures and enabled
         * caps instead of drawing, and never sorts, where the game draws the buffer and
         * depth-sorts render types marked for sorting.
         */
        public void m_109912_(RenderType type) {
            BufferBuilder b = building.remove(type);
            if (type == last) last = null;
            if (b == null || b.vertices().isEmpty()) return;
            type.m_110185_();
            ShaderInstance s = type.shader();
            Map<String, Uniform> u = new LinkedHashMap<>();
            if (s != null) s.getUniforms().forEach((k, v) -> u.put(k, v.copy()));
            batches.add(new Batch(type, List.copyOf(b.vertices()), s, u, s == null ? Map.of() : Map.copyOf(s.getSamplers()),
                RenderSystem.shaderTextures(), GL11.enabledCaps()));
            type.m_110188_();
        }
        public void endBatch() { m_109911_(); }
        public void endBatch(RenderType type) { m_109912_(type); }
        public List<Batch> batches() { return batches; }
    }
}
