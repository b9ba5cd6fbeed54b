// Stand-in for Forge 47's BlockEvent: only the placement event's type is named by the mod.
package net.minecraftforge.event.level;

import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    public static class EntityPlaceEvent extends BlockEvent {}
}
