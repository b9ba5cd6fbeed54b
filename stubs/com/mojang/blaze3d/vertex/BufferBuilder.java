// Stand-in for Minecraft 1.20.1's BufferBuilder: collects the vertices written to it as plain records, in the mode and format it was begun with.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    public record Vertex(float x, float y, float z, int argb, float u, float v, int overlay, int light, float nx, float ny, float nz) {}
    private final List<Vertex> vertices = new ArrayList<>();
    VertexFormat.Mode mode;
    VertexFormat format;
    /**
     * Begin clears the collected vertices and never checks whether a build is already under way,
     * unlike Minecraft's BufferBuilder, which throws "Already building!".
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { this.mode = mode; this.format = format; vertices.clear(); }
    private double x, y, z; private int argb = -1, overlay, light; private float u, v, nx, ny, nz;
    public VertexConsumer m_5483_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; return this; }
    public VertexConsumer m_6122_(int r, int g, int b, int a) { argb = a << 24 | r << 16 | g << 8 | b; return this; }
    public VertexConsumer m_7421_(float u, float v) { this.u = u; this.v = v; return this; }
    public VertexConsumer m_7122_(int u, int v) { overlay = u | v << 16; return this; }
    public VertexConsumer m_7120_(int u, int v) { light = u | v << 16; return this; }
    public VertexConsumer m_5601_(float x, float y, float z) { nx = x; ny = y; nz = z; return this; }
    public void m_5752_() { vertices.add(new Vertex((float) x, (float) y, (float) z, argb, u, v, overlay, light, nx, ny, nz)); argb = -1; u = v = nx = ny = nz = 0; overlay = light = 0; }
    public List<Vertex> vertices() { return vertices; }
}
