/*
 * Sends an entity id and a name of up to 32 characters to the server. There the queued task
 * renames the entity only if it is a TameableBrainiumEntity and m_21830_ returns true for the
 * sender. The trimmed name drives both calls, so an empty result passes null to m_6593_ and false
 * to m_20340_.
 */
package net.mcreator.brains.network;

import java.util.function.Supplier;

import net.mcreator.brains.entity.TameableBrainiumEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client -> Server: rename the owned tameable Brainium. An empty /
 * whitespace-only name removes the custom name.
 */
public class RenamePetPacket {

    private final int entityId;
    private final String name;

    public RenamePetPacket(int entityId, String name) {
        this.entityId = entityId;
        this.name = name;
    }

    public static void encode(RenamePetPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.entityId);
        // The same limit of 32 is passed to m_130136_ in decode, so the two values must stay
        // equal.
        buf.m_130072_(pkt.name, 32);
    }

    public static RenamePetPacket decode(FriendlyByteBuf buf) {
        return new RenamePetPacket(buf.readInt(), buf.m_130136_(32));
    }

    public static void handle(RenamePetPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null)
                return;
            // An id that resolves to nothing fails the instanceof check below and returns.
            Entity ent = player.m_9236_().m_6815_(pkt.entityId);
            if (!(ent instanceof TameableBrainiumEntity brain))
                return;
            if (!brain.m_21830_(player))
                return;
            // Trimmed so that a name made only of spaces, such as "   ", counts as empty and
            // clears the name instead of setting a blank one.
            String name = pkt.name.trim();
            brain.m_6593_(name.isEmpty() ? null : Component.m_237113_(name));
            brain.m_20340_(!name.isEmpty());
        });
        ctx.get().setPacketHandled(true);
    }
}
