// Stand-in for Minecraft 1.20.1's BlockEntity (with Forge's additions): data attached to a block position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.extensions.IForgeBlockEntity;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds the type, position, level and state, with saving and change marking pared down from the
 * game's.
 */
public abstract class BlockEntity implements IForgeBlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    protected boolean f_58859_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.f_58858_ = pos.immutable(); this.blockState = state; }

    public BlockEntityType<?> getType() { return type; }
    public Level m_58904_() { return f_58857_; }
    public void setLevel(Level level) { f_58857_ = level; }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockState m_58900_() { return blockState; }
    public void setBlockState(BlockState state) { blockState = state; }
    public void m_7651_() { f_58859_ = true; }
    /**
     * Only notifies the level; the game also updates comparator output around a non-air state.
     */
    public void m_6596_() { if (f_58857_ != null) f_58857_.blockEntityChanged(f_58858_); }
    public boolean m_7531_(int id, int param) { return false; }

    public void m_142466_(CompoundTag tag) {}
    protected void m_183515_(CompoundTag tag) {}
    public CompoundTag m_187480_() { CompoundTag tag = new CompoundTag(); m_183515_(tag); return tag; }
    public CompoundTag saveWithFullMetadata() {
        CompoundTag tag = m_187480_();
        // An unregistered type is written as the text null here, where the game throws.
        tag.putString("id", String.valueOf(ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type)));
        tag.putInt("x", f_58858_.m_123341_()); tag.putInt("y", f_58858_.m_123342_()); tag.putInt("z", f_58858_.m_123343_());
        return tag;
    }
    public CompoundTag m_5995_() { return new CompoundTag(); }
    public Packet<ClientGamePacketListener> m_58483_() { return null; }

    @Override public CompoundTag serializeNBT() { return saveWithFullMetadata(); }
    @Override public void deserializeNBT(CompoundTag tag) { m_142466_(tag); }
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        CompoundTag tag = packet.m_131708_();
        if (tag != null) m_142466_(tag);
    }
    public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }
    public void onChunkUnloaded() {}
    public ModelData getModelData() { return ModelData.EMPTY; }
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) { return LazyOptional.empty(); }
    public final <T> LazyOptional<T> getCapability(Capability<T> capability) { return getCapability(capability, null); }
}
