/*
 * Sends one entity id across the network: encode writes it as a four-byte int and decode reads it
 * back, so both must keep that format.
 */
package net.mcreator.brains.item.controller;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class MobControlSyncPacket {

    final int entityId;

    public MobControlSyncPacket(int entityId) {
        this.entityId = entityId;
    }

    public static void encode(MobControlSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
    }

    public static MobControlSyncPacket decode(FriendlyByteBuf buf) {
        return new MobControlSyncPacket(buf.readInt());
    }

    public static void handle(MobControlSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs onSync on the main game thread instead of the network thread.
        ctx.get().enqueueWork(() -> MobControlClient.onSync(msg.entityId));
        ctx.get().setPacketHandled(true);
    }
}
