/*
 * Gives read access to LightTexture's lightTextureLocation field, so other code can get the
 * texture's resource location.
 */
package cz.cyleto.fusioncore.mixin;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LightTexture.class)
public interface LightTextureAccessor {
    @Accessor("lightTextureLocation")
    ResourceLocation getLightTextureLocation();
}
