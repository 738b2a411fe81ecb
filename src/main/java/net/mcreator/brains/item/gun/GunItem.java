package net.mcreator.brains.item.gun;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.Level;

/**
 * Base item for player guns. Provides the ammo tooltip, enchantability and
 * default handling values. Concrete guns define ammo, cooldown and
 * projectile-specific behavior.
 */
public abstract class GunItem extends Item {

    public GunItem(Item.Properties props) {
        super(props);
    }

    /** Ticks of cooldown between shots. */
    public abstract int shootCooldown();

    /** Called on the server after a valid shot passes shared gun checks. */
    public abstract void onShoot(ServerPlayer player, ItemStack stack);

    /** The item consumed when reloading. */
    public abstract Item reloadItem();

    /** Bullets refilled per reload. */
    public int ammoPerReload() {
        // Defaults to the item's own m_41462_ value; override to refill less than that per reload.
        return this.m_41462_();
    }

    /** Vertical recoil per shot in blocks/tick. */
    public float recoilKick() {
        return 0.18f;
    }

    /** Max shake degrees for camera recoil. */
    public float cameraRecoilDegrees() {
        return 2.5f;
    }

    /** Zoom factor while aiming. */
    public float adsZoom() {
        return 20f;
    }

    /** ADS slide translation in block units. */
    public float adsSlideX() {
        return -0.42f;
    }

    public float adsSlideY() {
        return 0.18f;
    }

    /** First-person gun offset relative to screen center. */
    public float gunOffsetX() {
        return -0.38f;
    }

    public float gunOffsetY() {
        return 0.37f;
    }

    public float gunOffsetZ() {
        return 0f;
    }

    /** Barrel pitch in first person. */
    public float gunXRot() {
        return 70f;
    }

    /** Override to true in subclass for auto-fire guns. */
    public boolean isAutomatic() {
        return false;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
            List<Component> tooltip, TooltipFlag flag) {
        // Stacks without the m_41763_ flag get no tooltip lines at all.
        if (stack.m_41763_()) {
            // Remaining ammo is m_41776_ minus m_41773_; for example, 30 and 12 show "Ammo: 18 /
            // 30". The line turns red only when the two are equal.
            int remaining = stack.m_41776_() - stack.m_41773_();
            int max = stack.m_41776_();
            tooltip.add(Component.m_237113_("Ammo: " + remaining + " / " + max)
                    .m_130940_(remaining == 0 ? ChatFormatting.RED : ChatFormatting.AQUA));
            // reloadItem() is dereferenced whenever this tooltip renders, so subclasses must never
            // return null from it.
            tooltip.add(Component.m_237113_("Reload with: " + this.reloadItem().m_41466_().getString())
                    .m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237113_("Sneak + Right-click to reload")
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }
    }

    @Override
    public int m_6473_() {
        return 14;
    }

    /** Gun items can receive standard bow/generic breakable enchantments. */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // BOW and BREAKABLE enchantments are accepted outright. The superclass is asked only when
        // neither category matches.
        return enchantment.f_44672_ == EnchantmentCategory.BOW
                || enchantment.f_44672_ == EnchantmentCategory.BREAKABLE
                || super.canApplyAtEnchantingTable(stack, enchantment);
    }

    /** Right-click does nothing here; reloading is sneak + right-click. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Hands the held stack back unchanged. Firing arrives through GunShootPacket, not through
        // this use handler.
        return InteractionResultHolder.m_19100_(player.m_21120_(hand));
    }
}
