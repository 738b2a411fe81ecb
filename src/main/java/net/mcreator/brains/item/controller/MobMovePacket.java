/*
 * Carries one snapshot of the controlling player's input from client to server. encode and decode
 * write and read the eight fields in one fixed order. handle queues the work for the server
 * thread, where MobControlServer.applyMove applies the input for the sending player.
 */
package net.mcreator.brains.item.controller;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client -> Server: the movement, look and attack input for the mob the player controls. */
public class MobMovePacket {

    /**
     * The fields are package-private so that MobControlServer, in the same package, can read them.
     */
    final float forward;
    final float strafe;
    final boolean jump;
    final boolean sprint;
    final boolean sneak;
    final float yaw;
    final float xRot;
    final boolean attack;

    public MobMovePacket(float forward, float strafe, boolean jump, boolean sprint, boolean sneak, float yaw, float xRot, boolean attack) {
        this.forward = forward;
        this.strafe = strafe;
        this.jump = jump;
        this.sprint = sprint;
        this.sneak = sneak;
        this.yaw = yaw;
        this.xRot = xRot;
        this.attack = attack;
    }

    /**
     * The buffer holds no field names, so this order must match decode exactly. Swapping two
     * writes would make every later value read back wrong.
     */
    public static void encode(MobMovePacket msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.forward);
        buf.writeFloat(msg.strafe);
        buf.writeBoolean(msg.jump);
        buf.writeBoolean(msg.sprint);
        buf.writeBoolean(msg.sneak);
        buf.writeFloat(msg.yaw);
        buf.writeFloat(msg.xRot);
        buf.writeBoolean(msg.attack);
    }

    public static MobMovePacket decode(FriendlyByteBuf buf) {
        return new MobMovePacket(buf.readFloat(), buf.readFloat(), buf.readBoolean(), buf.readBoolean(),
                buf.readBoolean(), buf.readFloat(), buf.readFloat(), buf.readBoolean());
    }

    public static void handle(MobMovePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // getSender() is null when no server player sent the packet. The input is then
            // dropped.
            if (player == null)
                return;
            MobControlServer.applyMove(player, msg);
        });
        // The packet is marked handled right away, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
