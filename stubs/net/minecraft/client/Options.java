// Stand-in for Minecraft 1.20.1's Options: the client settings the mod reads.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
    public boolean backgroundForChatOnly = true;
    public double textBackgroundOpacity = 0.5;

    public int m_92143_(int fallback) { return backgroundForChatOnly ? fallback : (int) (textBackgroundOpacity * 255.0) << 24 & 0xFF000000; }
}
