// Stand-in for Minecraft 1.20.1's GuiEventListener: something on a screen that takes keys, typed chars and focus.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }
    default boolean charTyped(char c, int modifiers) { return false; }
    default void setFocused(boolean focused) {}
    default boolean isFocused() { return false; }
}
