/*
 * Defines an automatic flamethrower gun whose shoot hook, run with a ServerPlayer, fires three
 * flame projectiles per shot in a fan around the player's look vector. Each projectile carries the
 * gun's levels of two enchantments, and one sound plays at the player's position. The overridden
 * getters supply the shared GunItem logic with cooldown, recoil, zoom, reload and model-offset
 * values.
 */
package net.mcreator.brains.item.gun;

import net.mcreator.brains.entity.FlameProjectileEntity;
import net.mcreator.brains.init.BrainsModCustomSounds;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// ──────────────────────────── Flamethrower ────────────────────────────
// Uses a fuel tank (durability). Shoots a stream of cone-spreading fire.

public class FlamethrowerItem extends GunItem {

	/**
	 * Base yaw offsets in radians for the three projectiles, left, centre and right, about 11.5
	 * degrees apart.
	 */
	private static final float[] SPREADS = {-0.2f, 0f, 0.2f};

	public FlamethrowerItem() {
		super(new Item.Properties().m_41487_(1).m_41486_().m_41503_(200));
	}

	@Override public int shootCooldown()           { return 2; }
	@Override public boolean isAutomatic()         { return true; }
	@Override public float recoilKick()            { return 0f; }
	@Override public float cameraRecoilDegrees()   { return 0f; }
	@Override public float adsZoom()               { return 0f; }
	@Override public Item reloadItem()             { return Items.f_42413_; }
	@Override public int ammoPerReload()           { return 40; }
	@Override public float gunOffsetX() { return -0.35f; }
	@Override public float gunOffsetY() { return 0.33f; }
	@Override public float gunOffsetZ() { return 0f; }
	@Override public float gunXRot() { return 68f; }
	@Override public float adsSlideX() { return 0f; }
	@Override public float adsSlideY() { return 0f; }

	@Override
	public void onShoot(ServerPlayer player, ItemStack gunStack) {
		Level level = player.m_9236_();
		Vec3 look = player.m_20252_(1.0f);

		int powerLevel = EnchantmentHelper.m_44843_(Enchantments.f_44988_, gunStack);
		int flameLevel = EnchantmentHelper.m_44843_(Enchantments.f_44990_, gunStack);
		// Any nonzero level of the second enchantment gives a flat 5 seconds; higher levels add
		// nothing more.
		int extraFireSecs = flameLevel > 0 ? 5 : 0;

		for (float spread : SPREADS) {
			// Yaw gets jitter of (r - 0.5) * 0.3 on top of the base spread and pitch gets (r -
			// 0.5) * 0.2, with a fresh draw r each time, so the fan shifts a little on every shot.
			float yaw = spread + (player.m_217043_().m_188501_() - 0.5f) * 0.3f;
			float pitch = (player.m_217043_().m_188501_() - 0.5f) * 0.2f;
			// Rotates the look vector about the vertical axis by yaw and adds pitch to its
			// vertical part; for look (0, 0, 1), spread 0.2 and zero jitter, cos is about 0.980
			// and sin about 0.199, giving direction (0.199, 0, 0.980).
			double cosY = Math.cos(yaw), sinY = Math.sin(yaw);
			FlameProjectileEntity proj = FlameProjectileEntity.shootDir(level, player,
				look.f_82479_ * cosY + look.f_82481_ * sinY, look.f_82480_ + pitch, -look.f_82479_ * sinY + look.f_82481_ * cosY);
			proj.powerLevel = powerLevel;
			proj.extraFireSecs = extraFireSecs;
		}

		// Played once per shot rather than once per projectile, with pitch 0.85 plus 0.3 times a
		// random draw.
		level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
			BrainsModCustomSounds.FLAMETHROWER_SHOOT.get(), SoundSource.PLAYERS,
			0.8f, 0.85f + player.m_217043_().m_188501_() * 0.3f);
	}
}
