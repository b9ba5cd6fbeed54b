// Stand-in for Forge 47's ForgeGui: the in-game HUD, drawing every registered overlay at the window's GUI-scaled size.
package net.minecraftforge.client.gui.overlay;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;

public class ForgeGui {
    private final Minecraft minecraft;
    public GuiGraphics lastGraphics;

    public ForgeGui(Minecraft minecraft) { this.minecraft = minecraft; }
    public Minecraft getMinecraft() { return minecraft; }

    public void render(GuiGraphics g, float partialTick) {
        lastGraphics = g;
        Window w = minecraft.m_91268_();
        for (RegisterGuiOverlaysEvent.Entry e : RegisterGuiOverlaysEvent.OVERLAYS)
            e.overlay().render(this, g, partialTick, w.getGuiScaledWidth(), w.getGuiScaledHeight());
        g.m_280262_();
    }
}
