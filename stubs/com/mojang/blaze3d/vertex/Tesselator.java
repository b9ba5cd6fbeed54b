// Stand-in for Minecraft 1.20.1's Tesselator: one BufferBuilder; its end records the built vertices with the mode, format and shader set (no GPU).
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.ShaderInstance;

public class Tesselator {
    public record Draw(VertexFormat.Mode mode, VertexFormat format, ShaderInstance shader, List<BufferBuilder.Vertex> vertices) {}
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    public final List<Draw> draws = new ArrayList<>();
    public static Tesselator m_85913_() { return INSTANCE; }
    public BufferBuilder m_85915_() { return builder; }
    public void m_85914_() { draws.add(new Draw(builder.mode, builder.format, RenderSystem.getShader(), List.copyOf(builder.vertices()))); }
}
