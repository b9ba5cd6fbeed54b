// Stand-in for Forge 47's ForgeSlider: a slider between min and max snapping to whole steps, showing prefix, value and suffix.
package net.minecraftforge.client.gui.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class ForgeSlider extends AbstractWidget {
    protected final Component prefix, suffix;
    protected final double minValue, maxValue, stepSize = 1;
    protected final boolean drawString;
    protected double value;

    public ForgeSlider(int x, int y, int w, int h, Component prefix, Component suffix, double min, double max, double current, boolean drawString) {
        super(x, y, w, h, Component.m_237113_(""));
        this.prefix = prefix; this.suffix = suffix; minValue = min; maxValue = max; this.drawString = drawString;
        setValue(current);
    }

    public double getValue() { return value * (maxValue - minValue) + minValue; }
    public String getValueString() { return String.valueOf(Math.round(getValue())); }

    public void setValue(double v) {
        double f = Math.max(0, Math.min(1, (v - minValue) / (maxValue - minValue)));
        double s = stepSize * Math.round((minValue + f * (maxValue - minValue)) / stepSize);
        s = Math.max(Math.min(minValue, maxValue), Math.min(Math.max(minValue, maxValue), s));
        value = (s - minValue) / (maxValue - minValue);
        message = Component.m_237113_(drawString ? prefix.getString() + getValueString() + suffix.getString() : "");
    }

    /**
     * Draws flat filled rectangles and the text, where the real slider draws its nine-sliced
     * slider textures.
     */
    protected void renderWidget(GuiGraphics g, int mx, int my, float pt) {
        g.m_280509_(x, y, x + width, y + height, 0xFF000000);
        int hx = x + (int) (value * (width - 8));
        g.m_280509_(hx, y, hx + 8, y + height, active ? 0xFFC6C6C6 : 0xFF6F6F6F);
        g.drawCenteredString(Minecraft.m_91087_().f_243022_, message.getString(), x + width / 2, y + (height - 8) / 2, active ? 0xFFFFFF : 0xA0A0A0);
    }
}
