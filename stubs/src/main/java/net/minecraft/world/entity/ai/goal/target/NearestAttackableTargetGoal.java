// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

/** Targets the nearest entity of a class that passes the filter, looking now and then. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	private final Class<T> targetType;
	private final int randomInterval;
	private final Predicate<LivingEntity> filter;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, mustSee, e -> true);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> filter) {
		this(mob, targetType, 10, mustSee, false, filter);
	}

	/** randomInterval: it looks about once in that many ticks (once in half as many of its checks, made every other tick); mustReach is not modelled (paths are straight). */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> filter) {
		super(mob, mustSee);
		this.targetType = targetType;
		this.randomInterval = m_186073_(randomInterval);
		this.filter = filter;
		m_7021_(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		if (randomInterval > 0 && f_26135_.m_217043_().m_188503_(randomInterval) != 0)
			return false;
		double r = m_7623_();
		TargetingConditions conditions = TargetingConditions.m_148352_().m_26883_(r).m_26888_(filter);
		AABB box = f_26135_.m_20191_().m_82377_(r, 4.0, r);
		// Players go through this same search; Minecraft finds them with its nearest-player lookup
		// instead.
		f_26137_ = f_26135_.m_9236_().m_45963_(targetType, conditions, f_26135_, f_26135_.m_20185_(), f_26135_.m_20188_(), f_26135_.m_20189_(), box);
		return f_26137_ != null;
	}
}
