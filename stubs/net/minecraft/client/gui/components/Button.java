// Stand-in for Minecraft 1.20.1's Button: a pressable widget running its handler.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Draws a flat fill rather than the game's button texture, and a key press runs the handler
 * without the click sound the game plays.
 */
public class Button extends AbstractWidget {
    public interface OnPress { void onPress(Button button); }
    private final OnPress onPress;

    protected Button(int x, int y, int w, int h, Component message, OnPress onPress) { super(x, y, w, h, message); this.onPress = onPress; }
    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }
    public void onPress() { onPress.onPress(this); }

    public boolean m_7933_(int key, int scan, int mods) {
        if (!active || !visible || key != 257 && key != 32 && key != 335) return false;
        onPress();
        return true;
    }

    protected void renderWidget(GuiGraphics g, int mx, int my, float pt) {
        g.m_280509_(x, y, x + width, y + height, active ? 0xFF6F6F6F : 0xFF2F2F2F);
        g.drawCenteredString(Minecraft.m_91087_().f_243022_, message.getString(), x + width / 2, y + (height - 8) / 2, active ? 0xFFFFFF : 0xA0A0A0);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        public Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
        public Builder m_252794_(int x, int y) { this.x = x; this.y = y; return this; }
        public Builder m_253046_(int w, int h) { width = w; height = h; return this; }
        public Button m_253136_() { return new Button(x, y, width, height, message, onPress); }
    }
}
