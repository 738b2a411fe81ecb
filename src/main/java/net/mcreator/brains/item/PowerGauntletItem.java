/*
 * Uses a charge-and-release pattern. m_7203_ starts using the item and plays the charge sound on
 * the server. When use stops, m_5551_ turns the elapsed ticks into a charge fraction that
 * PowerGauntletTuning maps onto each stat. The ball and the release sound are created only on the
 * server, while the push and the cooldown run on both sides.
 */
package net.mcreator.brains.item;

import net.mcreator.brains.entity.EnergyBallEntity;
import net.mcreator.brains.init.BrainsModCustomSounds;
import net.mcreator.brains.init.BrainsModEntities;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Power Gauntlet: hold use (either hand) to charge; released after at least
 * MIN_CHARGE_TICKS it fires an EnergyBallEntity whose stats follow
 * PowerGauntletTuning for the charge, pushes the user forward and goes on
 * cooldown.
 */
public class PowerGauntletItem extends Item {

	public PowerGauntletItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public int m_8105_(ItemStack stack) {
		// Use may last 72000 ticks (60 minutes at 20 ticks a second). m_5551_ subtracts the
		// remaining time from this same value to get the charge, so both numbers must match.
		return 72000;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		player.m_6672_(hand);
		if (!level.m_5776_())
			level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
					BrainsModCustomSounds.GAUNTLET_CHARGE.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
		// The held stack is returned as it was. Only the start of use happens here; all firing
		// waits for the release.
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}

	@Override
	public void m_5551_(ItemStack stack, Level level, LivingEntity user, int timeLeft) {
		// Example: releasing with timeLeft 71970 gives 72000 - 71970 = 30 charge ticks.
		int chargeTicks = this.m_8105_(stack) - timeLeft;
		// A hold shorter than MIN_CHARGE_TICKS does nothing at all: no ball, no push and no
		// cooldown.
		if (chargeTicks < PowerGauntletTuning.MIN_CHARGE_TICKS)
			return;
		float charge = PowerGauntletTuning.chargeProgress(chargeTicks);
		// The look vector is read once and used for both the ball's direction and the push.
		Vec3 look = user.m_20252_(1.0f);

		if (!level.m_5776_()) {
			EnergyBallEntity ball = new EnergyBallEntity(BrainsModEntities.ENERGY_BALL.get(), level);
			ball.m_5602_(user);
			ball.m_6034_(user.m_20185_(), user.m_20188_() - 0.1, user.m_20189_());
			// The spread argument is 0, so the ball flies exactly along the look vector at the
			// charge-based speed.
			ball.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, PowerGauntletTuning.projectileSpeed(charge), 0.0f);
			// The stats are set after construction and before m_7967_ adds the ball to the level,
			// so it enters the world already carrying the charged values.
			ball.damage = PowerGauntletTuning.damage(charge);
			ball.knockback = PowerGauntletTuning.knockback(charge);
			ball.blastRadius = PowerGauntletTuning.blastRadius(charge);
			level.m_7967_(ball);
			level.m_6263_(null, user.m_20185_(), user.m_20186_(), user.m_20189_(),
					BrainsModCustomSounds.GAUNTLET_RELEASE.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
		}

		// This sits outside the server-only block, so client and server both apply the same push.
		float impulse = PowerGauntletTuning.forwardImpulse(charge);
		user.m_5997_(look.f_82479_ * impulse, look.f_82480_ * impulse, look.f_82481_ * impulse);
		// Only players get a cooldown. Any other LivingEntity that uses the item still fires the
		// ball and gets the push.
		if (user instanceof Player player)
			player.m_36335_().m_41524_(this, PowerGauntletTuning.cooldownTicks(charge));
	}
}
