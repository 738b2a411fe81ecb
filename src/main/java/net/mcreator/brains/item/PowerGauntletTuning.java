package net.mcreator.brains.item;

import net.minecraft.util.Mth;

/**
 * Power Gauntlet balance values — charge thresholds and the curves that turn
 * {@code charge} (0..1) into projectile stats.
 */
public final class PowerGauntletTuning {

	/** Minimum charge ticks. */
	public static final int MIN_CHARGE_TICKS = 5;
	/** Ticks until charge hits 100%. */
	public static final int MAX_CHARGE_TICKS = 50;

	private PowerGauntletTuning() {}

	/** 0..1 charge fraction for a given in-progress ticks-held value. */
	public static float chargeProgress(int chargeTicks) {
		return Mth.m_14036_(chargeTicks / (float) MAX_CHARGE_TICKS, 0.0F, 1.0F);
	}

	/** Hit damage. Quadratic ramp in charge. */
	public static float damage(float charge) {
		float p = Mth.m_14036_(charge, 0.0F, 1.0F);
		return 4.0F + 12.0F * p * p;
	}

	/** Knockback strength. */
	public static float knockback(float charge) {
		return 0.75F + 2.75F * Mth.m_14036_(charge, 0.0F, 1.0F);
	}

	/** Blast radius. */
	public static float blastRadius(float charge) {
		return 1.0F + 1.5F * Mth.m_14036_(charge, 0.0F, 1.0F);
	}

	/** Projectile speed. */
	public static float projectileSpeed(float charge) {
		return 1.5F + 1.25F * Mth.m_14036_(charge, 0.0F, 1.0F);
	}

	/** Forward impulse. */
	public static float forwardImpulse(float charge) {
		return 0.04F + 0.08F * Mth.m_14036_(charge, 0.0F, 1.0F);
	}

	/** Cooldown ticks after firing. */
	public static int cooldownTicks(float charge) {
		return 8 + Math.round(12.0F * Mth.m_14036_(charge, 0.0F, 1.0F));
	}
}
