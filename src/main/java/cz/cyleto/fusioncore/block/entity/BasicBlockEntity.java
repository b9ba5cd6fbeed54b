/*
 * Abstract block entity that routes all of its serialization through two subclass hooks.
 * writeToNBT fills the saved tag, after the inherited save data, and also fills a fresh update
 * tag. readFromNBT consumes a tag on load, after the inherited load, and when an update tag is
 * handled. The update packet is built with serializeNBT, and received packets are applied through
 * deserializeNBT.
 */
package cz.cyleto.fusioncore.block.entity;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.extensions.IForgeBlockEntity;

import org.jetbrains.annotations.NotNull;

public abstract class BasicBlockEntity extends BlockEntity
{
    public BasicBlockEntity(@NotNull BlockEntityType<?> pType, @NotNull BlockPos pPos, @NotNull BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    protected abstract void readFromNBT(CompoundTag tag);
    protected abstract void writeToNBT(CompoundTag tag);

    @Override
    public @NotNull CompoundTag m_5995_() {
        // The update tag holds only the subclass fields and none of the inherited data, and
        // handleUpdateTag reads it back with readFromNBT alone.
        CompoundTag tag = new CompoundTag();
        writeToNBT(tag);
        return tag;
    }

    @Override
    public void handleUpdateTag(@NotNull CompoundTag tag) {
        readFromNBT(tag);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag pTag) {
        // Base data is restored before the subclass reads its own fields.
        super.m_142466_(pTag);
        readFromNBT(pTag);
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag pTag) {
        super.m_183515_(pTag);
        writeToNBT(pTag);
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195642_(this, IForgeBlockEntity::serializeNBT);
    }

    @Override
    public void onDataPacket(@NotNull Connection conn, @NotNull ClientboundBlockEntityDataPacket packet) {
        // requireNonNull turns a packet without a tag into an immediate NullPointerException
        // instead of passing null on.
        deserializeNBT(Objects.requireNonNull(packet.m_131708_()));
    }
}
