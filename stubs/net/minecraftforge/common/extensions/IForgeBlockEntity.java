// Stand-in for Forge 47's IForgeBlockEntity: a block entity saved to and read from a full tag.
package net.minecraftforge.common.extensions;

import net.minecraft.nbt.CompoundTag;

public interface IForgeBlockEntity {
    CompoundTag serializeNBT();
    void deserializeNBT(CompoundTag tag);
}
