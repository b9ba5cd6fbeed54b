// Stand-in for Minecraft 1.20.1's GameRenderer: owns the main camera and lightmap; field of view and far plane.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.server.packs.resources.ResourceManager;

public class GameRenderer {
    private final Camera mainCamera = new Camera();
    private final LightTexture lightTexture = new LightTexture();
    public int fovSetting = 70;
    public float fovModifier = 1, oldFovModifier = 1, renderDistance = 12 * 16;
    public GameRenderer(Minecraft mc) { mc.getTextureManager().register(lightTexture.f_109872_, new AbstractTexture() { public void m_6704_(ResourceManager rm) {} }); }
    public Camera m_109153_() { return mainCamera; }
    public LightTexture m_109154_() { return lightTexture; }
    public double m_109141_(Camera camera, float partialTick, boolean useFovSetting) {
        // Ignores the camera; the game narrows this for a dying camera entity or in water or lava.
        return useFovSetting ? fovSetting * (oldFovModifier + partialTick * (fovModifier - oldFovModifier)) : 70.0;
    }
    public float m_172790_() { return renderDistance * 4; }
}
