// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Makes the damage sources of each type. */
public class DamageSources {
	/**
	 * Each call builds a new source; the game's DamageSources keeps one shared instance each for
	 * generic, magic, on-fire and fall.
	 */
	private DamageSource source(ResourceKey<DamageType> type) {
		return new DamageSource(type, null, null);
	}

	public DamageSource m_269264_() {
		return source(DamageTypes.GENERIC);
	}

	public DamageSource m_269425_() {
		return source(DamageTypes.MAGIC);
	}

	public DamageSource m_269549_() {
		return source(DamageTypes.ON_FIRE);
	}

	public DamageSource m_268989_() {
		return source(DamageTypes.FALL);
	}

	public DamageSource m_269333_(LivingEntity mob) {
		return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob);
	}

	public DamageSource m_269075_(Player player) {
		return new DamageSource(DamageTypes.PLAYER_ATTACK, player, player);
	}

	public DamageSource m_269390_(Entity projectile, Entity owner) {
		return new DamageSource(DamageTypes.THROWN, projectile, owner);
	}
}
