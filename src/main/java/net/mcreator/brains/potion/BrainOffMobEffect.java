/*
 * A harmful mob effect coloured -39271 (0xFFFF6699 as a 32-bit int) that overrides nothing from
 * MobEffect.
 */
package net.mcreator.brains.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BrainOffMobEffect extends MobEffect {
	public BrainOffMobEffect() {
		super(MobEffectCategory.HARMFUL, -39271);
	}
}
