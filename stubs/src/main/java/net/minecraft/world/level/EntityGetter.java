// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
	<T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter);

	List<? extends Player> m_6907_();

	default <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) {
		return m_6443_(cls, box, e -> true);
	}

	/** The candidate in the box closest to x, y, z that the conditions allow for the source. */
	default <T extends LivingEntity> T m_45963_(Class<? extends T> cls, TargetingConditions conditions, LivingEntity source, double x, double y, double z, AABB box) {
		T nearest = null;
		double best = Double.MAX_VALUE;
		for (T e : m_6443_(cls, box, e -> true)) {
			double d = e.m_20275_(x, y, z);
			if (d < best && conditions.m_26885_(source, e)) {
				best = d;
				nearest = e;
			}
		}
		return nearest;
	}
}
