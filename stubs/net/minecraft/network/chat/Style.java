// Stand-in for Minecraft 1.20.1's Style: a text colour and the formats applied to a component.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public record Style(Integer color, Set<ChatFormatting> formats) {
    public static final Style EMPTY = new Style(null, Set.of());
    public Integer getColor() { return color; }
    /**
     * RESET is just added; Minecraft returns EMPTY for it.
     */
    public Style applyFormat(ChatFormatting f) {
        EnumSet<ChatFormatting> s = EnumSet.noneOf(ChatFormatting.class);
        s.addAll(formats);
        if (f.getColor() != null) s.removeIf(o -> o.getColor() != null);
        s.add(f);
        return new Style(f.getColor() != null ? f.getColor() : color, Collections.unmodifiableSet(s));
    }
}
