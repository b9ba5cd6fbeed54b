/*
 * Carries a block position and a URL string from client to server and stores the string in the
 * astral window at that position. Its static mayEdit check is shared with the rotation packet, so
 * both edits obey the same range and permission rules. Fields are written and read position first,
 * then the string.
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

public class PacketServerUpdateAstralWindowUrl {
    private final BlockPos pos;
    private final String url;

    public PacketServerUpdateAstralWindowUrl(BlockPos pos, String url) {
        this.pos = pos;
        this.url = url;
    }

    public PacketServerUpdateAstralWindowUrl(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        this.url = buf.m_130277_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130070_(url);
    }

    /**
     * Only a player within reach (8 blocks) who may interact at the position edits the window.
     */
    static boolean mayEdit(ServerPlayer sender, Level level, BlockPos pos) {
        // 64 is 8 squared, because the distance compared is squared: at 7 blocks it gives 49 and
        // passes, at 9 blocks it gives 81 and fails. The && chain stops at the first false test,
        // so the distance and permission tests only run once the position test holds.
        return level.m_46805_(pos) && sender.m_20238_(pos.m_252807_()) <= 64 && level.m_7966_(sender, pos);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        ServerPlayer sender = context.getSender();
        Level level = sender.m_9236_();
        if (!mayEdit(sender, level, pos)) {
            // Refused requests are still marked handled and leave the block entity untouched.
            context.setPacketHandled(true);
            return;
        }
        BlockEntity entity = level.m_7702_(pos);

        if (entity instanceof AstralWindowBlockEntity astralWindowBlockEntity) {
            // Follows the same steps as the rotation packet: set the value, call the entity's
            // follow-up method, then notify the level with the unchanged state and flag 3.
            astralWindowBlockEntity.setUrl(url);
            astralWindowBlockEntity.m_6596_();

            level.m_7260_(pos, entity.m_58900_(), entity.m_58900_(), 3);
        }

        context.setPacketHandled(true);
    }


}
