// Stand-in for Minecraft 1.20.1's VertexFormatElement: one vertex attribute (usage, component type, count).
package com.mojang.blaze3d.vertex;

public record VertexFormatElement(String usage, String type, int count) {}
