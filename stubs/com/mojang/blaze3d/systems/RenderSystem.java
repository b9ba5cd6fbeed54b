// Stand-in for Minecraft 1.20.1's RenderSystem: keeps the render state (shader, textures, blend, cull) in plain fields, and the render thread.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static final int[] textures = new int[12];
    private static ShaderInstance shader;
    private static Thread renderThread;
    public static void initRenderThread() { renderThread = Thread.currentThread(); }
    public static void assertOnRenderThreadOrInit() {
        if (renderThread != null && Thread.currentThread() != renderThread) throw new IllegalStateException("Called off the render thread: " + Thread.currentThread().getName());
    }
    public static boolean blend, cull = true;
    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void enableCull() { cull = true; }
    public static void disableCull() { cull = false; }
    public static void setShaderTexture(int unit, int id) { textures[unit] = id; }
    public static void setShaderTexture(int unit, ResourceLocation loc) { textures[unit] = Minecraft.m_91087_().getTextureManager().getTexture(loc).m_117963_(); }
    public static int getShaderTexture(int unit) { return textures[unit]; }
    public static int[] shaderTextures() { return textures.clone(); }
    /**
     * The supplier is read at once on any thread, while Minecraft's setShader records the call for
     * later when made off the render thread.
     */
    public static void setShader(Supplier<ShaderInstance> s) { shader = s.get(); }
    public static ShaderInstance getShader() { return shader; }
}
