// Stand-in for Minecraft 1.20.1's EditBox: a one-line text field with a cursor and a length limit.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Keeps no selection and draws no cursor, and text too wide for the box is cut from its end rather
 * than scrolled as in the game.
 */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32, cursor;
    private boolean bordered = true, canLoseFocus = true;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int w, int h, Component message) { super(x, y, w, h, message); this.font = font; }
    public void m_94144_(String s) { value = s.length() > maxLength ? s.substring(0, maxLength) : s; cursor = value.length(); changed(); }
    public void m_94151_(Consumer<String> r) { responder = r; }
    public String m_94155_() { return value; }
    public void m_94182_(boolean b) { bordered = b; }
    public void m_94190_(boolean b) { canLoseFocus = b; }
    public void setFocused(boolean f) { if (canLoseFocus || f) super.setFocused(f); }
    public void m_94199_(int n) {
        maxLength = n;
        if (value.length() > n) { value = value.substring(0, n); cursor = Math.min(cursor, n); changed(); }
    }
    private void changed() { if (responder != null) responder.accept(value); }
    private static boolean allowed(char c) { return c >= ' ' && c != 127 && c != '\u00a7'; }

    public void insertText(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) if (allowed(c)) b.append(c);
        String t = b.substring(0, Math.min(b.length(), maxLength - value.length()));
        value = value.substring(0, cursor) + t + value.substring(cursor);
        cursor += t.length();
        changed();
    }

    public boolean charTyped(char c, int mods) {
        if (!visible || !isFocused() || !allowed(c)) return false;
        insertText(String.valueOf(c));
        return true;
    }

    /**
     * Only backspace, right and left are handled; delete, home, end, selection and clipboard keys
     * return false here, unlike in the game.
     */
    public boolean m_7933_(int key, int scan, int mods) {
        if (!visible || !isFocused()) return false;
        switch (key) {
            case 259 -> { if (cursor > 0) { value = value.substring(0, cursor - 1) + value.substring(cursor--); changed(); } }
            case 262 -> cursor = Math.min(cursor + 1, value.length());
            case 263 -> cursor = Math.max(cursor - 1, 0);
            default -> { return false; }
        }
        return true;
    }

    protected void renderWidget(GuiGraphics g, int mx, int my, float pt) {
        if (bordered) {
            g.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, isFocused() ? -1 : -6250336);
            g.m_280509_(x, y, x + width, y + height, -16777216);
        }
        String shown = value;
        while (font.width(shown) > (bordered ? width - 8 : width)) shown = shown.substring(0, shown.length() - 1);
        g.drawString(font, shown, bordered ? x + 4 : x, bordered ? y + (height - 8) / 2 : y, 0xE0E0E0);
    }
}
