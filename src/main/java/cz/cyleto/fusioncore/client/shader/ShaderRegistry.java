/*
 * Creates and registers the mod's four client shaders when the shader registration event fires on
 * the mod bus. Each loaded instance is kept in a public static field. These fields stay null until
 * their callback runs, so render code must not read them before registration.
 */
package cz.cyleto.fusioncore.client.shader;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import cz.cyleto.api.shader.FShader;
import cz.cyleto.fusioncore.FusionCore;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fusioncore", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ShaderRegistry {
    public static FShader STARFIELD_SHADER;
    public static FShader HDR_WINDOW_SHADER;
    public static FShader SPHERE_SHADER;
    public static FShader SLIDING_DOOR_SHADER;

    /**
     * Sphere vertices carry only a position and a normal, with no color or texture coordinates.
     */
    public static VertexFormat VERTEX_FORMAT_SPHERE = new VertexFormat(ImmutableMap.of("Position", DefaultVertexFormat.f_85804_, "Normal", DefaultVertexFormat.f_85809_));

    @SubscribeEvent
    public static void onRegisterShaders(RegisterShadersEvent event) {
        // Each callback casts the shader it receives to FShader and stores it in the matching
        // field.
        event.registerShader(FShader.create(event.getResourceProvider(), new ResourceLocation("fusioncore", "starfield"), DefaultVertexFormat.f_85822_), e -> STARFIELD_SHADER = (FShader) e);
        event.registerShader(FShader.create(event.getResourceProvider(), new ResourceLocation("fusioncore", "hdr_window"), DefaultVertexFormat.f_85814_), e -> HDR_WINDOW_SHADER = (FShader) e);
        event.registerShader(FShader.create(event.getResourceProvider(), new ResourceLocation("fusioncore", "geosphere"), VERTEX_FORMAT_SPHERE), e -> SPHERE_SHADER = (FShader) e);
        // This location is built through FusionCore.rl, where the three above use a literal
        // namespace.
        event.registerShader(FShader.create(event.getResourceProvider(), FusionCore.rl("sliding_blast_door"), DefaultVertexFormat.f_85812_), e -> SLIDING_DOOR_SHADER = (FShader) e);
    }
}
