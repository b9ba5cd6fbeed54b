// Stand-in for Forge 47's InvWrapper: an item handler over a Container with Forge's insert/extract rules.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class InvWrapper implements IItemHandlerModifiable {
    protected final Container inv;
    public InvWrapper(Container inv) { this.inv = inv; }
    protected int slot(int s) { return s; }
    protected boolean canIn(int i, ItemStack st) { return inv.m_7013_(i, st); }
    protected boolean canOut(int i, ItemStack st) { return true; }
    private void put(int i, ItemStack st) { inv.m_6836_(i, st); inv.m_6596_(); }
    public int getSlots() { return inv.m_6643_(); }
    public ItemStack getStackInSlot(int s) { int i = slot(s); return i < 0 ? ItemStack.f_41583_ : inv.m_8020_(i); }
    public int getSlotLimit(int s) { return inv.m_6893_(); }
    public void setStackInSlot(int s, ItemStack st) { int i = slot(s); if (i >= 0) put(i, st); }
    public ItemStack insertItem(int s, ItemStack st, boolean simulate) {
        if (st.m_41619_()) return ItemStack.f_41583_;
        int i = slot(s);
        if (i < 0) return st;
        ItemStack in = inv.m_8020_(i);
        int have = in.m_41619_() ? 0 : in.m_41613_();
        if (!in.m_41619_() && (have >= Math.min(in.getMaxStackSize(), getSlotLimit(s)) || !ItemStack.isSameItemSameTags(st, in))) return st;
        if (!canIn(i, st)) return st;
        int m = Math.min(st.getMaxStackSize(), getSlotLimit(s)) - have;
        ItemStack rest = st.copy(), part = rest.split(m);
        if (!simulate) { if (in.m_41619_() && rest.m_41619_()) part = st; else part.grow(have); put(i, part); }
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }
    public ItemStack extractItem(int s, int amount, boolean simulate) {
        if (amount == 0) return ItemStack.f_41583_;
        int i = slot(s);
        if (i < 0) return ItemStack.f_41583_;
        ItemStack in = inv.m_8020_(i);
        if (in.m_41619_() || !canOut(i, in)) return ItemStack.f_41583_;
        if (simulate) { ItemStack c = in.copy(); if (c.m_41613_() >= amount) c.m_41764_(amount); return c; }
        ItemStack r = inv.m_7407_(i, Math.min(in.m_41613_(), amount));
        inv.m_6596_();
        return r;
    }
}
