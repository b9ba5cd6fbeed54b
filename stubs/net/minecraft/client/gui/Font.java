// Stand-in for Minecraft 1.20.1's Font: the default font's glyph advances.
package net.minecraft.client.gui;

public class Font {
    /**
     * Formatting codes are measured as glyphs here, while Minecraft skips them.
     */
    public int width(String s) {
        int w = 0;
        for (char c : s.toCharArray())
            w += "!,.:;i|'".indexOf(c) >= 0 ? 2 : "l`".indexOf(c) >= 0 ? 3 : " It[]".indexOf(c) >= 0 ? 4
                : "fk<>(){}\"*".indexOf(c) >= 0 ? 5 : "@~".indexOf(c) >= 0 ? 7 : 6;
        return w;
    }
}
