/*
 * Reports true only for living entities whose m_21233_ value is at least 100.
 */
package net.mcreator.brains.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class BrainiumIsEntityModelShakingProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Non-living entities yield -1, which never reaches 100, so they return false.
		return (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) >= 100;
	}
}
