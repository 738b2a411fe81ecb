// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.effect;

/** A potion effect kind. */
public class MobEffect {
	/** category and colour only show in the game's inventory screen */
	protected MobEffect(MobEffectCategory category, int color) {
	}
}
