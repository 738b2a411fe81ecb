// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * The game declares many more damage type keys than these eight.
 */
public interface DamageTypes {
	ResourceKey<DamageType> f_268722_ = key("drown"); // DROWN
	ResourceKey<DamageType> GENERIC = key("generic");
	ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
	ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
	ResourceKey<DamageType> THROWN = key("thrown");
	ResourceKey<DamageType> MAGIC = key("magic");
	ResourceKey<DamageType> ON_FIRE = key("on_fire");
	ResourceKey<DamageType> FALL = key("fall");

	private static ResourceKey<DamageType> key(String id) {
		return ResourceKey.m_135785_(Registries.DAMAGE_TYPE, new ResourceLocation(id));
	}
}
