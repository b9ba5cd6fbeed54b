// Stand-in for Forge 47's EnergyStorage: an energy buffer with capacity and per-call transfer limits.
package net.minecraftforge.energy;

import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.Tag;

public class EnergyStorage implements IEnergyStorage {
    protected int energy, capacity, maxReceive, maxExtract;
    public EnergyStorage(int capacity) { this(capacity, capacity, capacity, 0); }
    public EnergyStorage(int capacity, int maxTransfer) { this(capacity, maxTransfer, maxTransfer, 0); }
    public EnergyStorage(int capacity, int maxReceive, int maxExtract) { this(capacity, maxReceive, maxExtract, 0); }
    public EnergyStorage(int capacity, int maxReceive, int maxExtract, int energy) {
        this.capacity = capacity; this.maxReceive = maxReceive; this.maxExtract = maxExtract;
        this.energy = Math.max(0, Math.min(capacity, energy));
    }
    public int receiveEnergy(int max, boolean simulate) {
        if (!canReceive()) return 0;
        int n = Math.min(capacity - energy, Math.min(maxReceive, max));
        if (!simulate) energy += n;
        return n;
    }
    public int extractEnergy(int max, boolean simulate) {
        if (!canExtract()) return 0;
        int n = Math.min(energy, Math.min(maxExtract, max));
        if (!simulate) energy -= n;
        return n;
    }
    public int getEnergyStored() { return energy; }
    public int getMaxEnergyStored() { return capacity; }
    public boolean canExtract() { return maxExtract > 0; }
    public boolean canReceive() { return maxReceive > 0; }
    public IntTag serializeNBT() { return IntTag.valueOf(energy); }
    public void deserializeNBT(Tag nbt) {
        if (!(nbt instanceof IntTag t)) throw new IllegalArgumentException("Can not deserialize to an instance that isn't the default implementation");
        energy = t.getAsInt();
    }
}
