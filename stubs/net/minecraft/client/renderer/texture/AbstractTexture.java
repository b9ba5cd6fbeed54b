// Stand-in for Minecraft 1.20.1's AbstractTexture: a texture with a lazily assigned id (no GPU: ids are counted), asked for on the render thread.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.systems.RenderSystem;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.server.packs.resources.ResourceManager;

public abstract class AbstractTexture {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    protected int f_117950_ = -1;
    public int m_117963_() { RenderSystem.assertOnRenderThreadOrInit(); if (f_117950_ == -1) f_117950_ = NEXT_ID.getAndIncrement(); return f_117950_; }
    public abstract void m_6704_(ResourceManager resourceManager) throws IOException;
}
