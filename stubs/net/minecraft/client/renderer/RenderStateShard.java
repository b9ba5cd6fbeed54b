// Stand-in for Minecraft 1.20.1's RenderStateShard: a named piece of render state with setup and clear actions.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {
    protected final String f_110133_;
    private final Runnable setup, clear;
    public RenderStateShard(String name, Runnable setup, Runnable clear) { f_110133_ = name; this.setup = setup; this.clear = clear; }
    public void m_110185_() { setup.run(); }
    public void m_110188_() { clear.run(); }
    public String toString() { return f_110133_; }

    public static class ShaderStateShard extends RenderStateShard {
        public final Supplier<ShaderInstance> shader;
        public ShaderStateShard(Supplier<ShaderInstance> s) { super("shader", () -> RenderSystem.setShader(s), () -> {}); shader = s; }
    }
    public static class LightmapStateShard extends RenderStateShard {
        public final boolean lightmap;
        public LightmapStateShard(boolean on) {
            super("lightmap", () -> { if (on) Minecraft.m_91087_().f_91063_.m_109154_().turnOnLightLayer(); },
                () -> { if (on) Minecraft.m_91087_().f_91063_.m_109154_().turnOffLightLayer(); });
            lightmap = on;
        }
    }
    public static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard(Runnable setup, Runnable clear) { super("texture", setup, clear); }
    }
    public static class TextureStateShard extends EmptyTextureStateShard {
        public final ResourceLocation texture;
        /**
         * Ignores blur and mipmap; the game's shard also sets the texture's filter from them
         * before binding.
         */
        public TextureStateShard(ResourceLocation t, boolean blur, boolean mipmap) { super(() -> RenderSystem.setShaderTexture(0, t), () -> {}); texture = t; }
    }
}
