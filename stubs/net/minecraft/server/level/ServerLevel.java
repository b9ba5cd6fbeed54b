// Stand-in for Minecraft 1.20.1's ServerLevel: the integrated server's level; block updates reach the client copy as the connection would send them.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private static ServerLevel current;
    private final List<ServerPlayer> players = new ArrayList<>();
    private ClientLevel client;
    private final Connection connection = new Connection();
    public final List<ItemStack> drops = new ArrayList<>();

    public ServerLevel() { super(false); current = this; }
    public static ServerLevel current() { return current; }
    public List<ServerPlayer> players() { return players; }
    public void connect(ClientLevel client) { this.client = client; }

    /**
     * The client copy changes at once within this call, using flags 19 and the block entity's data
     * packet; the game sends such changes as packets later.
     */
    @Override public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (client == null) return;
        BlockState state = m_8055_(pos);
        client.m_46745_(pos);
        client.m_7731_(pos, state, 19);
        BlockEntity be = m_7702_(pos), copy = client.m_7702_(pos);
        if (be == null || copy == null) return;
        Packet<?> packet = be.m_58483_();
        if (packet instanceof ClientboundBlockEntityDataPacket data) copy.onDataPacket(connection, data);
    }
}
