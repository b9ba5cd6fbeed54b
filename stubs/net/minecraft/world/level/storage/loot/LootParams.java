// Stand-in for Minecraft 1.20.1's LootParams: the context of a loot roll; the stand-in has no loot tables, so a roll gives nothing.
package net.minecraft.world.level.storage.loot;

import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class LootParams {
    public static class Builder {
        private final ServerLevel level;
        public Builder(ServerLevel level) { this.level = level; }
        public List<ItemStack> lootFor(BlockState state) { return List.of(); }
    }
}
