// Stand-in for Minecraft 1.20.1's ChatFormatting: chat text formats with their code and colour.
package net.minecraft;

public enum ChatFormatting {
    RED('c', 0xFF5555);

    private final char code;
    private final Integer color;
    ChatFormatting(char code, Integer color) { this.code = code; this.color = color; }
    public Integer getColor() { return color; }
    public String toString() { return "\u00a7" + code; }
}
