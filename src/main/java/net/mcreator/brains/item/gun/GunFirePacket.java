/*
 * Carries one int entity id to the client. handle defers the lookup through enqueueWork, resolves
 * the id in the client's current level, and calls GunArmPose.onFire only when the id resolves to a
 * Player.
 */
package net.mcreator.brains.item.gun;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

/** Broadcast to nearby clients so they can play the gun arm pose of the shooter. */
public class GunFirePacket {

    /**
     * Id of the shooting entity. It is sent as a plain int, so it only means something in the
     * level the client has loaded.
     */
    private final int playerId;

    public GunFirePacket(int playerId) {
        this.playerId = playerId;
    }

    public static void encode(GunFirePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.playerId);
    }

    public static GunFirePacket decode(FriendlyByteBuf buf) {
        return new GunFirePacket(buf.readInt());
    }

    public static void handle(GunFirePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // With no level loaded there is nothing to resolve the id against, so the packet is
            // dropped without effect.
            if (mc.f_91073_ == null)
                return;
            Entity entity = mc.f_91073_.m_6815_(msg.playerId);
            if (entity instanceof Player player) {
                GunArmPose.onFire(player);
            }
        });
        // Set outside the queued task, so the packet is marked handled as soon as the work is
        // scheduled.
        ctx.get().setPacketHandled(true);
    }
}
