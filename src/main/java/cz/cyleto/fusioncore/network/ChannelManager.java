/*
 * Sets up one Forge network channel for the mod and wraps sending on it. register() must run
 * before any packet is sent. It binds each astral window packet class to a numeric id, its encode
 * method, its buffer constructor as decoder, and its handle method, which runs on the main thread.
 * Both registered packets travel from client to server only. The send helpers accept any object
 * and rely on its class having been registered.
 */
package cz.cyleto.fusioncore.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ChannelManager {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Client and server accept each other only when both report the same PROTOCOL_VERSION, "1".
     * Raise it whenever a packet's layout changes, so that mismatched peers are refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("fusioncore:play"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids 1 and 2 identify the packet on the wire, so each must stay unique within the channel
        // and be the same on both sides.
        CHANNEL.messageBuilder(PacketServerUpdateAstralWindowUrl.class, 1, NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketServerUpdateAstralWindowUrl::encode)
                .decoder(PacketServerUpdateAstralWindowUrl::new)
                .consumerMainThread(PacketServerUpdateAstralWindowUrl::handle)
                .add();
        CHANNEL.messageBuilder(PacketServerUpdateAstralWindowRotation.class, 2, NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketServerUpdateAstralWindowRotation::encode)
                .decoder(PacketServerUpdateAstralWindowRotation::new)
                .consumerMainThread(PacketServerUpdateAstralWindowRotation::handle)
                .add();
    }

    public static void sendToServer(Object toSend) {
        CHANNEL.sendToServer(toSend);
    }

    public static void sendToClient(ServerPlayer receivingPlayer, Object toSend) {
        CHANNEL.sendTo(toSend, receivingPlayer.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    public static void sendToAllClients(Object toSend) {
        // Goes to every connected client through PacketDistributor.ALL.
        CHANNEL.send(PacketDistributor.ALL.noArg(), toSend);
    }
}
