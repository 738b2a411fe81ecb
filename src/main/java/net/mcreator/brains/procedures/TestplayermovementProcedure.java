package net.mcreator.brains.procedures;

import net.minecraft.world.entity.Entity;

public class TestplayermovementProcedure {
	/**
	 * A null entity is ignored, so callers may pass one without checking.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Example: motion 0.5 and look 1.0 on one axis give 0.15 on that axis.
		if (entity.m_20096_()) {
			// While on the ground, push the entity by a tenth of its current motion plus its look direction
			entity.m_5997_((entity.m_20184_().m_7096_() + (entity.m_20154_().f_82479_)) * 0.1,
					(entity.m_20184_().m_7098_() + (entity.m_20154_().f_82480_)) * 0.1,
					(entity.m_20184_().m_7094_() + (entity.m_20154_().f_82481_)) * 0.1);
		}
	}
}
