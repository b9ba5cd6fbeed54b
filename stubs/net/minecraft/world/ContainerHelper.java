// Stand-in for Minecraft 1.20.1's ContainerHelper: slot list removal and "Items" NBT save/load.
package net.minecraft.world;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static ItemStack m_18969_(List<ItemStack> list, int slot, int amount) {
        return slot >= 0 && slot < list.size() && !list.get(slot).m_41619_() && amount > 0 ? list.get(slot).split(amount) : ItemStack.f_41583_;
    }
    public static ItemStack m_18966_(List<ItemStack> list, int slot) {
        return slot >= 0 && slot < list.size() ? list.set(slot, ItemStack.f_41583_) : ItemStack.f_41583_;
    }
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> list) {
        ListTag items = new ListTag();
        for (int i = 0; i < list.size(); i++) {
            ItemStack s = list.get(i);
            if (s.m_41619_()) continue;
            CompoundTag c = new CompoundTag();
            c.putByte("Slot", (byte) i);
            s.save(c);
            items.add(c);
        }
        tag.put("Items", items);
        return tag;
    }
    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> list) {
        ListTag items = tag.getList("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag c = items.getCompound(i);
            int slot = c.getByte("Slot") & 255;
            if (slot < list.size()) list.set(slot, ItemStack.of(c));
        }
    }
}
