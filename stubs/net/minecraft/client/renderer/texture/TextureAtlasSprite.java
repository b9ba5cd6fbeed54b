// Stand-in for Minecraft 1.20.1's TextureAtlasSprite: a named region (u0..u1, v0..v1) of an atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation atlas, name;
    private final float u0, u1, v0, v1;
    /**
     * Takes UV bounds directly; the game derives them from the sprite's atlas position and size.
     */
    public TextureAtlasSprite(ResourceLocation atlas, ResourceLocation name, float u0, float u1, float v0, float v1) {
        this.atlas = atlas; this.name = name; this.u0 = u0; this.u1 = u1; this.v0 = v0; this.v1 = v1;
    }
    public ResourceLocation atlasLocation() { return atlas; }
    public ResourceLocation name() { return name; }
    public float m_118409_() { return u0; }
    public float m_118410_() { return u1; }
    public float m_118411_() { return v0; }
    public float m_118412_() { return v1; }
    public float m_118367_(double u16) { return u0 + (u1 - u0) * (float) u16 / 16; }
    public float m_118393_(double v16) { return v0 + (v1 - v0) * (float) v16 / 16; }
}
