/*
 * Container block entity for a two-part block in which only the Bottom part owns storage. That
 * storage is a one-slot item list, an EnergyStorage with capacity and transfer of 10000, and an
 * InvWrapper around this container. The other part keeps none of these. It forwards item access to
 * the entity at m_7495_ of its position, both as the item-handler capability and as its sided slot
 * list. Capabilities and sided slots answer only on the face given by m_122424_ of the
 * ORIENTATION's direction, and sided insertion and extraction are always refused.
 */
package cz.cyleto.fusioncore.block.entity;

import cz.cyleto.fusioncore.HorizontalDirection;
import cz.cyleto.fusioncore.block.CrystallizerBlock;
import cz.cyleto.fusioncore.client.util.TwoVerticalPart;
import cz.cyleto.fusioncore.registry.BlockEntityRegistry;

import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CrystallizerBlockEntity extends CoreContainerBlockEntity implements WorldlyContainer
{
    /**
     * These stay null on a non-Bottom entity. The inherited slot methods dereference getItems, so
     * they only work on the Bottom part.
     */
    private NonNullList<ItemStack> stacks;
    private EnergyStorage energyStorage;
    private IItemHandlerModifiable itemHandler;

    public CrystallizerBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockEntityRegistry.CRYSTALLIZER.get(), pPos, pBlockState);

        //on bottom -> add storages
        if (pBlockState.m_61143_(CrystallizerBlock.PART) == TwoVerticalPart.Bottom)
        {
            // The part is read once from the state given at construction, so whether storage
            // exists is fixed for the entity's lifetime.
            stacks = NonNullList.m_122780_(1, ItemStack.f_41583_);
            energyStorage = new EnergyStorage(10000, 10000);
            // The wrapper covers this entity's own list; the other part reaches it through
            // getItemHandler.
            itemHandler = new InvWrapper(this);
        }
    }

    public IItemHandlerModifiable getItemHandler() {
        return itemHandler;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side)
    {
        // Only one face exposes anything. A null side never equals the computed face, so it always
        // gets an empty result, and a set f_58859_ also disables every capability.
        HorizontalDirection direction = m_58900_()
                .m_61143_(CrystallizerBlock.ORIENTATION);
        if (direction.getDirection().m_122424_() != side || f_58859_)
            return LazyOptional.empty();

        if (m_58900_().m_61143_(CrystallizerBlock.PART) == TwoVerticalPart.Bottom)
        {
            // The Bottom part offers only energy, served from the field the constructor always
            // sets for that part.
            if (cap == ForgeCapabilities.ENERGY)
                return LazyOptional.of(() -> energyStorage).cast();
        }
        else if (cap == ForgeCapabilities.ITEM_HANDLER)
        {
            // The found entity is cast without a check, so it must be a CrystallizerBlockEntity;
            // null means nothing is there and gives no capability.
            var tile = (CrystallizerBlockEntity)m_58904_().m_7702_(m_58899_().m_7495_());
            if (tile == null)
                return LazyOptional.empty();
            // The optional resolves to the other entity's wrapper, not to anything owned by this
            // part.
            return LazyOptional.of(tile::getItemHandler).cast();
        }

        return LazyOptional.empty();
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return this.stacks;
    }

    @Override
    protected void setItems(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;
    }

    @Override
    public int @NotNull [] m_7071_(@NotNull Direction direction) {
        // This uses the same face rule as getCapability, and every other face gets no slots.
        HorizontalDirection directionInside = m_58900_()
                .m_61143_(CrystallizerBlock.ORIENTATION);
        if (directionInside.getDirection().m_122424_() != direction)
            return new int[0];

        // The Bottom part lists no sided slots itself; its items are exposed only through the
        // other part.
        if (m_58900_().m_61143_(CrystallizerBlock.PART) == TwoVerticalPart.Bottom)
            return new int[0];

        var tile = (CrystallizerBlockEntity)m_58904_().m_7702_(m_58899_().m_7495_());
        // Slots run from 0 to size minus one of the other entity's container, so its one-slot list
        // gives [0].
        return tile == null ? new int[0] : IntStream.range(0, tile.m_6643_()).toArray();
    }

    @Override
    public boolean m_7155_(int slot, ItemStack itemStack, @Nullable Direction direction) {//we arent placing anything here
        return false;
    }

    /**
     * With both checks false, the slots from m_7071_ are visible to sided access but nothing can
     * be moved through a face.
     */
    @Override
    public boolean m_7157_(int slot, ItemStack itemStack, Direction direction) {//we arent extracting anything from here
        return false;
    }

    @Override
    protected @NotNull Component m_6820_() {
        return Component.m_237113_("crystallizer");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        return null;
    }
}
