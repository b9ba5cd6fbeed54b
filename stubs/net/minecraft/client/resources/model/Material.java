// Stand-in for Minecraft 1.20.1's Material: a texture on an atlas.
package net.minecraft.client.resources.model;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public record Material(ResourceLocation atlasLocation, ResourceLocation texture) {
    public TextureAtlasSprite m_119204_() { return ((TextureAtlas) Minecraft.m_91087_().getTextureManager().getTexture(atlasLocation)).m_118316_(texture); }
}
