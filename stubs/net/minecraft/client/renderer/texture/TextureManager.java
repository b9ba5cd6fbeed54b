// Stand-in for Minecraft 1.20.1's TextureManager: textures by location, each with its id; loads images from resources.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class TextureManager {
    public final ResourceManager resourceManager;
    private final Map<ResourceLocation, AbstractTexture> textures = new ConcurrentHashMap<>();
    public TextureManager(ResourceManager rm) { resourceManager = rm; }
    public AbstractTexture m_118506_(ResourceLocation l) { return getTexture(l); }
    public void m_118495_(ResourceLocation l, AbstractTexture t) { register(l, t); }
    public Map<ResourceLocation, AbstractTexture> textures() { return java.util.Collections.unmodifiableMap(textures); }
    public AbstractTexture getTexture(ResourceLocation l) {
        AbstractTexture t = textures.get(l);
        if (t == null) register(l, t = l.getPath().startsWith("textures/atlas/") ? new TextureAtlas(l) : new SimpleTexture(l));
        return t;
    }
    public void register(ResourceLocation l, AbstractTexture t) {
        // A texture that fails to load is still registered; the game registers its missing texture
        // instead.
        try { t.m_6704_(resourceManager); } catch (IOException e) { System.err.println("Failed to load texture " + l + ": " + e); }
        t.m_117963_();
        textures.put(l, t);
    }
}
