// Stand-in for Minecraft 1.20.1's ServerPlayer: the player as the server sees it.
package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(new Connection());
    public ServerPlayer(ServerLevel level) { super(level); level.players().add(this); }
}
