// Stand-in for Forge 47's SimpleChannel: indexed messages encoded to bytes, decoded and handled.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Object, MessageBuilder<Object>> msgs = new HashMap<>();
    public final List<Object> sentToClients = new ArrayList<>();
    public SimpleChannel(ResourceLocation name) { this.name = name; }
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection dir) { return new MessageBuilder<>(this, type, id, dir); }
    private void send(Object msg, NetworkEvent.Context ctx) {
        MessageBuilder<Object> m = msgs.get(msg.getClass());
        if (m == null) throw new IllegalArgumentException("Invalid message " + msg.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(m.id);
        m.encoder.accept(msg, buf);
        buf = new FriendlyByteBuf(buf.toByteArray());
        int id = buf.readByte() & 255;
        m = msgs.get(id);
        if (m == null) throw new IllegalStateException("Invalid discriminator " + id + " on channel " + name);
        Object got = m.decoder.apply(buf);
        if (ctx == null) sentToClients.add(got);
        else if (m.dir != null && m.dir != ctx.getDirection()) System.err.println("Dropped " + got.getClass().getName() + ": wrong direction");
        else m.consumer.accept(got, () -> ctx);
    }
    /**
     * Unlike Forge, which sends over the connection, this decodes and handles the message at once,
     * with the server level's first player as sender, throwing when there is none.
     */
    public void sendToServer(Object msg) {
        ServerLevel level = ServerLevel.current();
        if (level == null || level.players().isEmpty()) throw new IllegalStateException("No server player");
        send(msg, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, level.players().get(0)));
    }
    /**
     * Ignores connection and direction and only records the decoded message in sentToClients,
     * unlike Forge.
     */
    public void sendTo(Object msg, Connection connection, NetworkDirection dir) { send(msg, null); }
    /**
     * Ignores the target the same way.
     */
    public void send(PacketDistributor.PacketTarget target, Object msg) { send(msg, null); }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection dir;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;
        MessageBuilder(SimpleChannel c, Class<M> type, int id, NetworkDirection dir) { channel = c; this.type = type; this.id = id & 255; this.dir = dir; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> e) { encoder = e; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> d) { decoder = d; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> h) {
            consumer = (msg, ctx) -> { ctx.get().enqueueWork(() -> h.accept(msg, ctx)); ctx.get().setPacketHandled(true); };
            return this;
        }
        @SuppressWarnings("unchecked")
        public void add() { channel.msgs.put(type, (MessageBuilder<Object>) this); channel.msgs.put(id, (MessageBuilder<Object>) this); }
    }
}
