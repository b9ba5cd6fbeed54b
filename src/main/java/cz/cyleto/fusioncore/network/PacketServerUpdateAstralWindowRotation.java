/*
 * Carries a block position and a float rotation from client to server for an astral window. On
 * receipt it reuses the URL packet's mayEdit check. It then sets the rotation on the astral window
 * block entity at that position, calls the entity's follow-up method, and notifies the level with
 * the unchanged block state as both old and new value and flag 3.
 */
package cz.cyleto.fusioncore.network;

import cz.cyleto.fusioncore.block.entity.AstralWindowBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class PacketServerUpdateAstralWindowRotation {
    private final BlockPos pos;
    private final float rotation;

    public PacketServerUpdateAstralWindowRotation(BlockPos pos, float rotation) {
        this.pos = pos;
        this.rotation = rotation;
    }

    /**
     * Must read in the same order that encode writes: position first, then the float.
     */
    public PacketServerUpdateAstralWindowRotation(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        this.rotation = buf.readFloat();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.writeFloat(rotation);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        ServerPlayer sender = context.getSender();
        Level level = sender.m_9236_();
        // A refused edit is still marked handled, changes nothing and sends nothing back.
        if (!PacketServerUpdateAstralWindowUrl.mayEdit(sender, level, pos)) {
            context.setPacketHandled(true);
            return;
        }
        BlockEntity entity = level.m_7702_(pos);

        // If no astral window block entity sits at the position, nothing changes, but the packet
        // still counts as handled.
        if (entity instanceof AstralWindowBlockEntity astralWindowBlockEntity) {
            astralWindowBlockEntity.setRotation(rotation);
            astralWindowBlockEntity.m_6596_();

            level.m_7260_(pos, entity.m_58900_(), entity.m_58900_(), 3);
        }

        context.setPacketHandled(true);
    }
}
