// Stand-in for Minecraft 1.20.1's ParticleRenderType: begins the Tesselator's builder with its state, and ends it.
package net.minecraft.client.particle;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.client.renderer.texture.TextureManager;

public interface ParticleRenderType {
    void m_6505_(BufferBuilder builder, TextureManager textureManager);
    void m_6294_(Tesselator tesselator);

    ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new ParticleRenderType() {
        // Only binds the atlas; the game's version also enables blending, the default blend
        // function and depth writes.
        public void m_6505_(BufferBuilder builder, TextureManager textureManager) {
            RenderSystem.setShaderTexture(0, ParticleEngine.ATLAS);
            builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
        }
        public void m_6294_(Tesselator tesselator) { tesselator.m_85914_(); }
    };
}
