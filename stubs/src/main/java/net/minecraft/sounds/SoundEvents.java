// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** The vanilla sound events the mod plays. */
public class SoundEvents {
	public static final SoundEvent f_11666_ = of("anvil.fall"); // ANVIL_FALL
	public static final SoundEvent f_11736_ = of("beacon.activate"); // BEACON_ACTIVATE
	public static final SoundEvent f_11738_ = of("beacon.deactivate"); // BEACON_DEACTIVATE
	public static final SoundEvent f_11815_ = of("drowned.ambient"); // DROWNED_AMBIENT
	public static final SoundEvent f_11822_ = of("conduit.ambient.short"); // CONDUIT_AMBIENT_SHORT
	public static final SoundEvent f_11841_ = of("crossbow.loading.end"); // CROSSBOW_LOADING_END
	public static final SoundEvent f_11844_ = of("crossbow.quick.charge.1"); // CROSSBOW_QUICK_CHARGE_1
	public static final SoundEvent f_11845_ = of("crossbow.quick.charge.2"); // CROSSBOW_QUICK_CHARGE_2
	public static final SoundEvent f_11850_ = of("enderman.scream"); // ENDERMAN_SCREAM
	public static final SoundEvent f_11851_ = of("enderman.stare"); // ENDERMAN_STARE
	public static final SoundEvent f_11852_ = of("enderman.teleport"); // ENDERMAN_TELEPORT
	public static final SoundEvent f_11871_ = of("experience.orb.pickup"); // EXPERIENCE_ORB_PICKUP
	public static final SoundEvent f_11898_ = of("ender.eye.launch"); // ENDER_EYE_LAUNCH
	public static final SoundEvent f_11899_ = of("enderman.ambient"); // ENDERMAN_AMBIENT
	public static final SoundEvent f_11912_ = of("generic.eat"); // GENERIC_EAT
	public static final SoundEvent f_11913_ = of("generic.explode"); // GENERIC_EXPLODE
	public static final SoundEvent f_11919_ = of("ghast.ambient"); // GHAST_AMBIENT
	public static final SoundEvent f_12008_ = of("iron.golem.hurt"); // IRON_GOLEM_HURT
	public static final SoundEvent f_12059_ = of("iron.golem.death"); // IRON_GOLEM_DEATH
	public static final SoundEvent f_12320_ = of("player.breath"); // PLAYER_BREATH
	public static final SoundEvent f_12323_ = of("player.hurt"); // PLAYER_HURT
	public static final SoundEvent f_12385_ = of("slime.death"); // SLIME_DEATH
	public static final SoundEvent f_12388_ = of("slime.squish"); // SLIME_SQUISH
	public static final SoundEvent f_12419_ = of("silverfish.ambient"); // SILVERFISH_AMBIENT
	public static final SoundEvent f_12432_ = of("spider.ambient"); // SPIDER_AMBIENT
	public static final SoundEvent f_12509_ = of("villager.yes"); // VILLAGER_YES
	public static final SoundEvent f_12554_ = of("wither.ambient"); // WITHER_AMBIENT
	public static final SoundEvent f_144222_ = of("spore.blossom.place"); // SPORE_BLOSSOM_PLACE
	public static final SoundEvent f_215771_ = of("warden.sonic.boom"); // WARDEN_SONIC_BOOM
	public static final SoundEvent f_215776_ = of("warden.ambient"); // WARDEN_AMBIENT

	/**
	 * Builds a bare event from the id alone, whereas the game registers each one; these ids also
	 * lack the game's prefixes and spellings, so ANVIL_FALL is anvil.fall here but
	 * block.anvil.fall in the game, and CROSSBOW_LOADING_END is crossbow.loading.end against
	 * item.crossbow.loading_end.
	 */
	private static SoundEvent of(String id) {
		return SoundEvent.m_262824_(new ResourceLocation(id));
	}
}
