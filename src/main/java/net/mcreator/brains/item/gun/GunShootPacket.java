package net.mcreator.brains.item.gun;

import java.util.function.Supplier;

import net.mcreator.brains.item.googun.BrainsModPacketHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client -> Server: fire the player's held GunItem, with recoil scaled by
 * whether the player is sprinting, sneaking or airborne.
 */
public class GunShootPacket {

    public GunShootPacket() {
    }

    public static void encode(GunShootPacket msg, FriendlyByteBuf buf) {
    }

    public static GunShootPacket decode(FriendlyByteBuf buf) {
        return new GunShootPacket();
    }

    public static void handle(GunShootPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The handler runs off the main thread, so all player and inventory access is queued onto
        // the server thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null)
                return;
            ItemStack stack = player.m_21205_();
            Item held = stack.m_41720_();
            if (!(held instanceof GunItem gun))
                return;
            // Each early return skips firing, cooldown, durability and recoil together.
            if (player.m_36335_().m_41519_(held))
                return;
            // Firing is refused once m_41773_ reaches m_41776_, which the tooltip shows as 0
            // remaining. Stacks without m_41763_ never run out.
            if (stack.m_41763_() && stack.m_41773_() >= stack.m_41776_())
                return;

            // Let the gun handle projectile spawning and projectile-specific FX.
            gun.onShoot(player, stack);

            // Fan the fire pose out so other players see your arm snap up.
            BrainsModPacketHandler.sendToNearby(
                    new GunFirePacket(player.m_19879_()), player);

            // The cooldown is set after onShoot, so the check above limits the next packet to one
            // shot per shootCooldown() ticks.
            player.m_36335_().m_41524_(held, gun.shootCooldown());

            // Server-side durability tick, respecting Infinity.
            boolean infinity = EnchantmentHelper
                    .m_44843_(Enchantments.f_44952_, stack) > 0;
            if (!infinity && stack.m_41763_())
                stack.m_41622_(1, player, p -> p.m_21166_(EquipmentSlot.MAINHAND));

            // Muzzle kick: push the player up and slightly back along the look direction.
            float kick = gun.recoilKick();
            // Multipliers stack. A sprinting, airborne shot at the default 0.18 gives 0.18 × 1.4 ×
            // 1.25 = 0.315. A sneaking shot on the ground gives 0.099. Variance then adds between
            // -0.02 and +0.02.
            if (player.m_20142_()) kick *= 1.4f;
            if (player.m_6144_())  kick *= 0.55f;
            if (!player.m_20096_()) kick *= 1.25f;
            // Tiny random variance so bursts don't look identical.
            kick += (player.m_217043_().m_188501_() - 0.5f) * 0.04f;
            double horizontal = 0.04;
            double lx = player.m_20154_().f_82479_;
            double lz = player.m_20154_().f_82481_;
            player.m_20334_(player.m_20184_().f_82479_ - lx * horizontal,
                            player.m_20184_().f_82480_ + kick,
                            player.m_20184_().f_82481_ - lz * horizontal);
            player.f_19864_ = true;
        });
        // Marked handled immediately, even when the queued work later returns early.
        ctx.get().setPacketHandled(true);
    }
}
