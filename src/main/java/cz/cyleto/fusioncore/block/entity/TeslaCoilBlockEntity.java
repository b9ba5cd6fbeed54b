/*
 * Tesla coil block entity that holds eight item slots and a Forge energy buffer, and offers both
 * to neighbours through Forge capabilities. Slots are read and written with ContainerHelper beside
 * an "energyStorage" tag, and the update packet is built from this entity. Item access goes
 * through one SidedInvWrapper handler per side, which relies on the WorldlyContainer methods here
 * for slot lists and insert or extract checks. Each non-simulated energy transfer calls back into
 * the entity and its level.
 */
package cz.cyleto.fusioncore.block.entity;

import cz.cyleto.fusioncore.registry.BlockEntityRegistry;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public class TeslaCoilBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {

    /**
     * One handler per Direction, in Direction.values() order, so a side's ordinal indexes its
     * handler.
     */
    private final LazyOptional<? extends IItemHandler>[] handlers =
        SidedInvWrapper.create(this, Direction.values());

    private NonNullList<ItemStack> stacks = NonNullList.m_122780_(8, ItemStack.f_41583_);
    /**
     * Capacity 20000, at most 1000 received and 5000 extracted per call, starting empty; e.g. with
     * 19500 stored, receiveEnergy(3000, false) accepts 500.
     */
    private final EnergyStorage energyStorage = new EnergyStorage(20000, 1000, 5000, 0) {
        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            int retval = super.receiveEnergy(maxReceive, simulate);
            // Simulated calls only probe, so the entity and level are left untouched; real
            // transfers call m_6596_ and then m_7260_ with the current block state as both
            // arguments and flag 2.
            if (!simulate) {
                TeslaCoilBlockEntity.this.m_6596_();
                TeslaCoilBlockEntity.this.f_58857_.m_7260_(TeslaCoilBlockEntity.this.f_58858_,
                    TeslaCoilBlockEntity.this.f_58857_.m_8055_(TeslaCoilBlockEntity.this.f_58858_),
                    TeslaCoilBlockEntity.this.f_58857_.m_8055_(TeslaCoilBlockEntity.this.f_58858_), 2);
            }
            return retval;
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            int retval = super.extractEnergy(maxExtract, simulate);
            // Same rule as receiving: only an actual extraction reaches the entity and level.
            if (!simulate) {
                TeslaCoilBlockEntity.this.m_6596_();
                TeslaCoilBlockEntity.this.f_58857_.m_7260_(TeslaCoilBlockEntity.this.f_58858_,
                    TeslaCoilBlockEntity.this.f_58857_.m_8055_(TeslaCoilBlockEntity.this.f_58858_),
                    TeslaCoilBlockEntity.this.f_58857_.m_8055_(TeslaCoilBlockEntity.this.f_58858_), 2);
            }
            return retval;
        }
    };

    public TeslaCoilBlockEntity(BlockPos position, BlockState state) {
        super(BlockEntityRegistry.TESLA_COIL.get(), position, state);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);

        // When m_59631_ returns false, the list is reset to m_6643_() empty stacks before loading,
        // so slots missing from the tag end up empty.
        if (!m_59631_(compound)) {
            stacks = NonNullList.m_122780_(m_6643_(), ItemStack.f_41583_);
        }

        ContainerHelper.m_18980_(compound, stacks);

        // The energy is restored only if the tag is an IntTag, the form EnergyStorage.serializeNBT
        // writes; a missing or other-typed entry keeps the current amount.
        if (compound.m_128423_("energyStorage") instanceof IntTag intTag) {
            energyStorage.deserializeNBT(intTag);
        }
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);

        // Items are written only when m_59634_ returns false, while energy is always written.
        if (!m_59634_(compound)) {
            ContainerHelper.m_18973_(compound, stacks);
        }

        compound.m_128365_("energyStorage", energyStorage.serializeNBT());
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public CompoundTag m_5995_() {
        return this.m_187480_();
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237113_("tesla_coil");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory player) {
        return null;
    }

    @Override
    public int m_6643_() {
        return stacks.size();
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack itemstack : stacks) {
            if (!itemstack.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return stacks;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> contents) {
        stacks = contents;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // Item handlers are given only for a non-null side; both capabilities are withheld once
        // f_58859_ is set.
        if (!this.f_58859_ && facing != null && capability == ForgeCapabilities.ITEM_HANDLER) {
            return handlers[facing.ordinal()].cast();
        }
        if (!this.f_58859_ && capability == ForgeCapabilities.ENERGY) {
            // A new LazyOptional around the same storage is built on every call, for any side
            // including null.
            return LazyOptional.of(() -> energyStorage).cast();
        }
        return super.getCapability(capability, facing);
    }

    @Override
    public int[] m_7071_(Direction side) {
        // Every slot, 0 through 7 with the default list, is listed for every side.
        return IntStream.range(0, m_6643_()).toArray();
    }

    @Override
    public boolean m_7155_(int index, ItemStack stack, @org.jetbrains.annotations.Nullable Direction directionIn) {
        // Insertion ignores the side and defers to m_7013_ for the slot and stack.
        return m_7013_(index, stack);
    }

    @Override
    public boolean m_7157_(int index, ItemStack stack, Direction direction) {
        // Returns false for every slot, stack and side.
        return false;
    }

    @Override
    public void m_7651_() {
        // All six side handlers are invalidated after the superclass step, so holders of a cached
        // item handler see it as gone.
        super.m_7651_();
        for (LazyOptional<? extends IItemHandler> handler : handlers) {
            handler.invalidate();
        }
    }

    @Override
    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }

}
