/*
 * Handles a reload request that has no payload on the server. The queued task first checks that
 * the sender's held stack is a GunItem with m_41763_ true and a nonzero m_41773_. It then finds
 * the gun's reloadItem in the inventory, uses one up, lowers m_41773_ by up to ammoPerReload and
 * plays two sounds at the player. Each failed check returns without changes, and a missing ammo
 * item also sends the player a message.
 */
package net.mcreator.brains.item.gun;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/** Client -> Server: reload the held gun if the player is carrying the required item. */
public class GunReloadPacket {

    public GunReloadPacket() {
    }

    /**
     * The server works everything out from the sender, so encode writes nothing and decode reads
     * nothing.
     */
    public static void encode(GunReloadPacket msg, FriendlyByteBuf buf) {
    }

    public static GunReloadPacket decode(FriendlyByteBuf buf) {
        return new GunReloadPacket();
    }

    public static void handle(GunReloadPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null)
                return;

            ItemStack stack = player.m_21205_();
            Item held = stack.m_41720_();
            if (!(held instanceof GunItem gun))
                return;
            // There is nothing to refill here, so the code returns before any ammo item is used
            // up.
            if (!stack.m_41763_() || stack.m_41773_() == 0)
                return;

            Item ammoItem = gun.reloadItem();
            int slot = findAmmo(player, ammoItem);
            // -1 is findAmmo's not-found result, so the gun is left unchanged.
            if (slot == -1) {
                player.m_213846_(Component.m_237113_(
                        "Need " + ammoItem.m_41466_().getString() + " to reload."));
                return;
            }

            // One item is taken from the first matching slot before the refill is applied.
            player.m_150109_().m_8020_(slot).m_41774_(1);
            // Clamped so the value never goes below 0. With m_41773_ at 7 and ammoPerReload at 5,
            // refill is 5 and leaves 2. With m_41773_ at 3, refill is 3 and leaves 0.
            int refill = Math.min(stack.m_41773_(), gun.ammoPerReload());
            stack.m_41721_(stack.m_41773_() - refill);

            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11845_, SoundSource.PLAYERS, 0.9f, 1.0f);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11841_, SoundSource.PLAYERS, 0.7f, 1.1f);
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Scans slots in index order and returns the first non-empty one whose item is the same
     * instance as item, compared by reference, or -1 if none matches.
     */
    private static int findAmmo(ServerPlayer player, Item item) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack s = player.m_150109_().m_8020_(i);
            if (!s.m_41619_() && s.m_41720_() == item)
                return i;
        }
        return -1;
    }
}
