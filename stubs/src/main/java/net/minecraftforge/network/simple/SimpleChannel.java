// Stand-in for Forge's SimpleChannel: encodes each message, decodes it and hands it to the other side of the one
// single-player connection.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final boolean accepted;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byId = new HashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> client, Predicate<String> server) {
        this.name = name;
        // Both predicates are tested once, here, against this channel's own version. Forge tests
        // the remote side's version during the connection handshake.
        this.accepted = client.test(version.get()) && server.test(version.get());
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(id, encoder, decoder, handler);
        if (byId.putIfAbsent(id, message) != null) throw new IllegalStateException("Duplicate message id " + id + " on " + name);
        byType.put(type, message);
    }

    /** Only the local player has a client in the host; messages for others are dropped. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.receiver() == Minecraft.m_91087_().serverPlayer) deliver(message, null);
    }

    public <M> void sendToServer(M message) {
        deliver(message, Minecraft.m_91087_().serverPlayer);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        if (!accepted) throw new IllegalStateException("Channel " + name + " refused: protocol versions differ");
        Message<M> outgoing = (Message<M>) byType.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(outgoing.id());
        outgoing.encoder().accept(message, buf);
        buf.flip();
        Message<Object> incoming = (Message<Object>) byId.get(buf.m_130242_());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The decoded message goes to its handler at once, on the sending thread. Forge handles
        // incoming messages later, on the network thread.
        incoming.handler().accept(incoming.decoder().apply(buf), () -> context);
    }
}
