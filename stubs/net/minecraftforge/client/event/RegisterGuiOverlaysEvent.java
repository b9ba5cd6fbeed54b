// Stand-in for Forge 47's RegisterGuiOverlaysEvent: mods add HUD overlays, kept in drawing order for ForgeGui.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterGuiOverlaysEvent extends Event implements IModBusEvent {
    public record Entry(String id, IGuiOverlay overlay) {}
    public static final List<Entry> OVERLAYS = new ArrayList<>();

    public RegisterGuiOverlaysEvent() { OVERLAYS.clear(); }
    public void registerAboveAll(String id, IGuiOverlay overlay) { OVERLAYS.add(entry(id, overlay)); }

    /**
     * Ids are compared as given, while real Forge first prefixes each with the active mod's
     * namespace.
     */
    private static Entry entry(String id, IGuiOverlay overlay) {
        for (Entry e : OVERLAYS) if (e.id().equals(id)) throw new IllegalStateException("Overlay already registered: " + id);
        return new Entry(id, overlay);
    }
}
