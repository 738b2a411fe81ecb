/*
 * Passes a non-null entity to TestplayermovementProcedure.execute and returns without doing
 * anything for null.
 */
package net.mcreator.brains.procedures;

import net.minecraft.world.entity.Entity;

public class AttackActiveTickConditionProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		TestplayermovementProcedure.execute(entity);
	}
}
