package net.mcreator.brains.entity.infection;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries an entity's infection stage to the client so its texture and
 * overlay can be updated.
 */
public class InfectionSyncPacket {

    final int entityId;
    /** Infection stage; 0 = not infected */
    final int stage;

    InfectionSyncPacket(int entityId, int stage) {
        this.entityId = entityId;
        this.stage    = stage;
    }

    // ---- Codec ----

    public static void encode(InfectionSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        buf.writeByte(msg.stage);
    }

    public static InfectionSyncPacket decode(FriendlyByteBuf buf) {
        return new InfectionSyncPacket(buf.readInt(), buf.readByte());
    }

    // ---- Handler (runs on client main thread) ----

    public static void handle(InfectionSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() ->
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> InfectionTextureGenerator.applySync(msg.entityId, msg.stage)));
        ctx.get().setPacketHandled(true);
    }
}
