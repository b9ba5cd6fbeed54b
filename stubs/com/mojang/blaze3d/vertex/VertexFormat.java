// Stand-in for Minecraft 1.20.1's VertexFormat: named vertex attributes in order.
package com.mojang.blaze3d.vertex;

import com.google.common.collect.ImmutableMap;

public class VertexFormat {
    private final ImmutableMap<String, VertexFormatElement> elements;
    public VertexFormat(ImmutableMap<String, VertexFormatElement> elements) { this.elements = elements; }
    /**
     * Only QUADS and TRIANGLES; the real enum has more modes.
     */
    public enum Mode { QUADS(4), TRIANGLES(3); public final int primitiveLength; Mode(int n) { primitiveLength = n; } }
}
