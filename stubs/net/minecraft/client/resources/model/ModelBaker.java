// Stand-in for Minecraft 1.20.1's ModelBaker (with Forge's texture getter): bakes models by location.
package net.minecraft.client.resources.model;

import java.util.function.Function;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public interface ModelBaker {
    BakedModel m_245240_(ResourceLocation location, ModelState state);
    Function<Material, TextureAtlasSprite> getModelTextureGetter();
}
