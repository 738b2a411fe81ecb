package net.mcreator.brains.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LightLayer;

public class BrainiumEyeGlowConditionProcedure {
	/** The eyes glow in the dark: block light and (daytime) sky light at the spot both below 8. */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.m_274561_(x, y, z);
		int skyLight = world instanceof Level _lvl && !_lvl.m_46461_() ? 0 : world.m_45517_(LightLayer.SKY, pos);
		return Math.max(world.m_45517_(LightLayer.BLOCK, pos), skyLight) < 8;
	}
}
