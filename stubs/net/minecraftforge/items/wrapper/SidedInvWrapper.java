// Stand-in for Forge 47's SidedInvWrapper: an item handler over one face of a WorldlyContainer.
package net.minecraftforge.items.wrapper;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

public class SidedInvWrapper extends InvWrapper {
    protected final WorldlyContainer w;
    protected final Direction side;
    public SidedInvWrapper(WorldlyContainer inv, Direction side) { super(inv); w = inv; this.side = side; }
    @SuppressWarnings("unchecked")
    public static LazyOptional<IItemHandlerModifiable>[] create(WorldlyContainer inv, Direction... sides) {
        LazyOptional<IItemHandlerModifiable>[] r = new LazyOptional[sides.length];
        for (int x = 0; x < sides.length; x++) { Direction d = sides[x]; r[x] = LazyOptional.of(() -> new SidedInvWrapper(inv, d)); }
        return r;
    }
    @Override protected int slot(int s) { int[] a = w.m_7071_(side); return s >= 0 && s < a.length ? a[s] : -1; }
    @Override protected boolean canIn(int i, ItemStack st) { return w.m_7155_(i, st, side) && w.m_7013_(i, st); }
    @Override protected boolean canOut(int i, ItemStack st) { return w.m_7157_(i, st, side); }
    @Override public int getSlots() { return w.m_7071_(side).length; }
}
