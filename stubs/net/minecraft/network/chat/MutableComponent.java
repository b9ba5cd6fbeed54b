// Stand-in for Minecraft 1.20.1's MutableComponent: a component whose style can be changed.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text, key;
    private final Object[] args;
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object... args) { this.text = text; this.key = key; this.args = args; }
    public MutableComponent m_130940_(ChatFormatting f) { style = style.applyFormat(f); return this; }
    public Style getStyle() { return style; }
    public String getKey() { return key; }
    public Object[] getArgs() { return args; }
    public String getString() {
        if (key == null) return text;
        // Minecraft's getString resolves the key through the loaded language; here the raw key,
        // followed by its arguments in brackets, is returned.
        if (args.length == 0) return key;
        StringJoiner j = new StringJoiner(", ", key + "[", "]");
        for (Object a : args) j.add(a instanceof Component c ? c.getString() : String.valueOf(a));
        return j.toString();
    }
    public String toString() { return getString(); }
}
