/*
 * Chooses one of two attack behaviours for a BrainMasterEntity at random and marks the choice by
 * setting boolean data flags to true; null or other entities are left unchanged.
 */
package net.mcreator.brains.procedures;

import net.mcreator.brains.entity.BrainMasterEntity;
import net.minecraft.world.entity.Entity;

public class BrainMasterSetAttackPhaseProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof BrainMasterEntity) {
			// Math.random() is in [0,1), so each branch runs half the time; this one sets
			// startanimation and stopCounter together, the else branch only throwBlock.
			if (Math.random() < 0.5) {
				if (entity instanceof BrainMasterEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(BrainMasterEntity.DATA_startanimation, true);
				if (entity instanceof BrainMasterEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(BrainMasterEntity.DATA_stopCounter, true);
			} else {
				if (entity instanceof BrainMasterEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(BrainMasterEntity.DATA_throwBlock, true);
			}
		}
	}
}
