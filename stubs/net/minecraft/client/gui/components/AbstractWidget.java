// Stand-in for Minecraft 1.20.1's AbstractWidget: a positioned, focusable widget with a message.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/**
 * Unlike the game's widget, rendering here sets no hover state and shows no tooltip.
 */
public abstract class AbstractWidget implements Renderable, GuiEventListener {
    public int x, y, width, height;
    public boolean visible = true, active = true;
    protected Component message;
    private boolean focused;

    protected AbstractWidget(int x, int y, int w, int h, Component message) { this.x = x; this.y = y; width = w; height = h; this.message = message; }
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) { if (visible) renderWidget(g, mx, my, pt); }
    protected abstract void renderWidget(GuiGraphics g, int mx, int my, float pt);
    public void setFocused(boolean f) { focused = f; }
    public boolean isFocused() { return focused; }
}
