// Stand-in for Minecraft 1.20.1's Container: a fixed set of item slots.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container {
    int m_6643_();
    boolean m_7983_();
    ItemStack m_8020_(int slot);
    ItemStack m_7407_(int slot, int amount);
    ItemStack m_8016_(int slot);
    void m_6836_(int slot, ItemStack stack);
    default int m_6893_() { return 64; }
    void m_6596_();
    boolean m_6542_(Player player);
    void m_6211_();
    default boolean m_7013_(int slot, ItemStack stack) { return true; }
    static boolean m_272074_(BlockEntity be, Player player) {
        Level level = be.m_58904_();
        BlockPos pos = be.m_58899_();
        if (level == null || level.m_7702_(pos) != be) return false;
        return player.m_20182_().m_82546_(pos.m_252807_()).length() <= 8.0;
    }
}
