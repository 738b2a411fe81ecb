package net.mcreator.brains.procedures;

import net.minecraft.world.entity.Entity;

public class TestplayermovementProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double dis = 0;
		if (entity.m_20096_()) {
			// While on the ground, push the entity by a tenth of its current motion plus its look direction
			entity.m_5997_((((Entity) entity).m_20184_().m_7096_() + (((Entity) entity).m_20154_().f_82479_)) * 0.1,
					(((Entity) entity).m_20184_().m_7098_() + (((Entity) entity).m_20154_().f_82480_)) * 0.1,
					(((Entity) entity).m_20184_().m_7094_() + (((Entity) entity).m_20154_().f_82481_)) * 0.1);
		}
	}
}
