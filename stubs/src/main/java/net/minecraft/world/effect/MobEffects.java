// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 0x5A6C81); // MOVEMENT_SLOWDOWN
	public static final MobEffect f_19604_ = new MobEffect(MobEffectCategory.HARMFUL, 0x551D4A); // CONFUSION
	public static final MobEffect f_19619_ = new MobEffect(MobEffectCategory.NEUTRAL, 0x94A061); // GLOWING
}
