// Stand-in for Forge 47 (Minecraft 1.20.1) that keeps only what the brains mod calls.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * A mod's network channel: message types by index, each with its codec and handler. A message is
 * encoded into a buffer, decoded from it and handled on the side it is addressed to: the server, or the
 * client of this process when the target includes its player. A message type never registered fails.
 */
public class SimpleChannel {
	record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	/** The server player whose client runs in this process (single player), or null before one joins. */
	public static ServerPlayer clientPlayer;

	private final ResourceLocation name;
	private final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();
	/** Every message sent to clients, in order. */
	public final List<Object> sentToClients = new ArrayList<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		for (Message<?> m : messages.values())
			if (m.index() == index)
				throw new IllegalArgumentException("Duplicate discriminator " + index + " on channel " + name);
		messages.put(messageType, new Message<>(index, encoder, decoder, messageConsumer));
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> direction) {
		registerMessage(index, messageType, encoder, decoder, messageConsumer);
	}

	public ResourceLocation getName() {
		return name;
	}

	public boolean isRegistered(Class<?> messageType) {
		return messages.containsKey(messageType);
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		M copy = transmit(message);
		sentToClients.add(message);
		if (clientPlayer != null && target.includes(clientPlayer))
			handle(copy, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
	}

	public <M> void sendToServer(M message) {
		if (clientPlayer == null)
			throw new IllegalStateException("No client is connected");
		handle(transmit(message), new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, clientPlayer));
	}

	@SuppressWarnings("unchecked")
	private <M> Message<M> find(M message) {
		Message<M> m = (Message<M>) messages.get(message.getClass());
		if (m == null)
			throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name);
		return m;
	}

	/** Encodes the message into a buffer and decodes the copy the other side gets. */
	private <M> M transmit(M message) {
		Message<M> m = find(message);
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		m.encoder().accept(message, buf);
		return m.decoder().apply(buf);
	}

	private <M> void handle(M message, NetworkEvent.Context context) {
		find(message).handler().accept(message, () -> context);
	}
}
