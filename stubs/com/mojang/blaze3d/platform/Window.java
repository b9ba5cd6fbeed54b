// Stand-in for Minecraft 1.20.1's Window: framebuffer size and the automatic GUI scale derived from it.
package com.mojang.blaze3d.platform;

public class Window {
    private final int width, height, guiScale;
    public Window(int width, int height) {
        this.width = width; this.height = height;
        int s = 1;
        while (width / (s + 1) >= 320 && height / (s + 1) >= 240) s++;
        // Fixed here; the real Window follows the GUI scale option. 854x480 gives 2.
        guiScale = s;
    }
    public int m_85441_() { return width; }
    public int m_85442_() { return height; }
    public int getGuiScaledWidth() { return (width + guiScale - 1) / guiScale; }
    public int getGuiScaledHeight() { return (height + guiScale - 1) / guiScale; }
}
