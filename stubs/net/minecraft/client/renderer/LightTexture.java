// Stand-in for Minecraft 1.20.1's LightTexture: the lightmap texture, bound to texture unit 2 while a lightmapped type draws.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.resources.ResourceLocation;

public class LightTexture {
    public static final int FULL_BRIGHT = 0xF000F0;
    public final ResourceLocation f_109872_ = new ResourceLocation("dynamic/light_map_1");
    public void turnOnLightLayer() { RenderSystem.setShaderTexture(2, f_109872_); }
    public void turnOffLightLayer() { RenderSystem.setShaderTexture(2, 0); }
}
