// Stand-in for Minecraft 1.20.1's Sheets: render types on the block atlas.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.texture.TextureAtlas;

public class Sheets {
    public static RenderType m_110790_() { return RenderType.entity("entity_cutout", TextureAtlas.f_118259_); }
}
