// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Who may be targeted: alive, attackable, within range, passing a filter, and (for combat) seen. */
public class TargetingConditions {
	private final boolean combat;
	private double range = -1;
	private Predicate<LivingEntity> selector;

	private TargetingConditions(boolean combat) {
		this.combat = combat;
	}

	public static TargetingConditions m_148352_() {
		return new TargetingConditions(true);
	}

	public TargetingConditions m_26883_(double range) {
		this.range = range;
		return this;
	}

	public TargetingConditions m_26888_(Predicate<LivingEntity> selector) {
		this.selector = selector;
		return this;
	}

	public boolean m_26885_(LivingEntity source, LivingEntity target) {
		if (source == target || !target.m_6084_() || target.m_5833_())
			return false;
		if (selector != null && !selector.test(target))
			return false;
		if (source == null)
			return true;
		if (combat && (!source.m_6779_(target) || source.m_20202_() == target))
			return false;
		if (range > 0 && source.m_20280_(target) > range * range)
			return false;
		return !combat || !(source instanceof Mob) || source.m_142582_(target);
	}
}
