// Stand-in for Minecraft 1.20.1's Screen: a full-window GUI with its widgets, focus and key handling.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike the game's screen, Escape always closes it here, with no check for whether the screen
 * allows that, and Tab never moves focus between widgets.
 */
public abstract class Screen implements GuiEventListener {
    public final Component title;
    public Minecraft f_96541_;
    public int f_96543_, f_96544_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    private GuiEventListener focused;

    protected Screen(Component title) { this.title = title; }

    public void init(Minecraft mc, int w, int h) {
        f_96541_ = mc; f_96543_ = w; f_96544_ = h;
        children.clear(); renderables.clear(); focused = null;
        m_7856_();
    }

    protected void m_7856_() {}
    public List<GuiEventListener> children() { return children; }
    public void setFocused(GuiEventListener l) {
        if (focused != null) focused.setFocused(false);
        focused = l;
        if (l != null) l.setFocused(true);
    }
    protected void m_264313_(GuiEventListener l) { setFocused(l); }
    protected <T extends GuiEventListener> T m_7787_(T w) { children.add(w); return w; }
    protected <T extends GuiEventListener & Renderable> T m_142416_(T w) { renderables.add(w); return m_7787_(w); }
    public void m_7379_() { f_96541_.m_91152_(null); }

    public boolean m_7933_(int key, int scan, int mods) {
        if (key == 256) { m_7379_(); return true; }
        return focused != null && focused.m_7933_(key, scan, mods);
    }

    public boolean charTyped(char c, int mods) { return focused != null && focused.charTyped(c, mods); }
    public void m_86600_() {}
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) { for (Renderable r : renderables) r.m_88315_(g, mx, my, pt); }

    public void m_280273_(GuiGraphics g) {
        if (f_96541_.f_91073_ != null) { g.fillGradient(0, 0, f_96543_, f_96544_, 0xC0101010, 0xD0101010); return; }
        g.m_280246_(0.25f, 0.25f, 0.25f, 1);
        g.m_280163_(new ResourceLocation("textures/gui/options_background.png"), 0, 0, 0, 0, f_96543_, f_96544_, 32, 32);
        g.m_280246_(1, 1, 1, 1);
    }
}
