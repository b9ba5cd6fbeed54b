// Stand-in for Minecraft 1.20.1's TextureSheetParticle: a particle drawn with one sprite of the particle atlas.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
    protected TextureAtlasSprite sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    public void pickSprite(SpriteSet sprites) { sprite = sprites.get(random); }
    protected float m_5970_() { return sprite.m_118409_(); }
    protected float m_5952_() { return sprite.m_118410_(); }
    protected float m_5951_() { return sprite.m_118411_(); }
    protected float m_5950_() { return sprite.m_118412_(); }
}
