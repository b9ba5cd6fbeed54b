/*
 * Abstract container block entity that implements slot operations on the single item list the
 * subclass returns from getItems. Size, emptiness, reads, removals, replacement and clearing all
 * act directly on that list. Its length therefore fixes the slot count, and it must be non-null
 * whenever any of these run. Only partial removal and slot replacement call m_6596_ afterwards.
 */
package cz.cyleto.fusioncore.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public abstract class CoreContainerBlockEntity extends BaseContainerBlockEntity
{
    protected CoreContainerBlockEntity(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    @Override
    public int m_6643_()
    {
        return this.getItems().size();
    }

    @Override
    public boolean m_7983_(){
        // This is also true for an empty list, since allMatch over no elements is true.
        return this.getItems()
                .stream()
                .allMatch(ItemStack::m_41619_);
    }

    @Override
    public @NotNull ItemStack m_8020_(int slot)
    {
        // No bounds check is done here; an index outside the list throws from get.
        return this.getItems().get(slot);
    }

    @Override
    public @NotNull ItemStack m_7407_(int slot, int amount)
    {
        ItemStack removed = ContainerHelper.m_18969_(this.getItems(), slot, amount);
        // m_6596_ runs only when the returned stack is non-empty, so taking from an empty slot
        // leaves no trace.
        if (!removed.m_41619_())
        {
            this.m_6596_();
        }
        return removed;
    }

    @Override
    public @NotNull ItemStack m_8016_(int slot)
    {
        return ContainerHelper.m_18966_(this.getItems(), slot);
    }

    @Override
    public void m_6836_(int slot, @NotNull ItemStack itemStack)
    {
        // The stack is stored first and trimmed in place afterwards, and the slot holds that same
        // object. If m_6893_ returns 64 and the stack holds 80, the slot ends up with 64.
        this.getItems().set(slot, itemStack);
        if (itemStack.m_41613_() > this.m_6893_())
            itemStack.m_41764_(this.m_6893_());

        this.m_6596_();
    }

    @Override
    public boolean m_6542_(@NotNull Player player)
    {
        return Container.m_272074_(this, player);
    }

    @Override
    public void m_6211_()
    {
        this.getItems().clear();
    }

    protected abstract NonNullList<ItemStack> getItems();

    protected abstract void setItems(NonNullList<ItemStack> stacks);
}
