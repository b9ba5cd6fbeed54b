// Stand-in for Minecraft 1.20.1's TextureAtlas: named sprites of one atlas (each spans the whole atlas here, nothing is stitched).
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class TextureAtlas extends AbstractTexture {
    public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");
    private final ResourceLocation location;
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();
    public TextureAtlas(ResourceLocation location) { this.location = location; }
    public void m_6704_(ResourceManager rm) {}
    /**
     * Unknown names yield new sprites, not the game's missing sprite.
     */
    public TextureAtlasSprite m_118316_(ResourceLocation name) { return sprites.computeIfAbsent(name, n -> new TextureAtlasSprite(location, n, 0, 1, 0, 1)); }
}
