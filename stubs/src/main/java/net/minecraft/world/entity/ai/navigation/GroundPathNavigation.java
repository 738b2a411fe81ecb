// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class GroundPathNavigation extends PathNavigation {
	public GroundPathNavigation(Mob mob, Level level) {
		super(mob, level);
	}

	/** Doors are not modelled by the stand-in's straight paths. */
	public void m_26477_(boolean canOpenDoors) {
	}

	/**
	 * Ignored here, unlike Minecraft, where it sets whether paths may pass doors.
	 */
	public void m_148214_(boolean canPassDoors) {
	}

	@Override
	protected boolean reached(double dx, double dy, double dz) {
		double r = Math.max(0.5, f_26494_.m_20205_() / 2);
		return dx * dx + dz * dz < r * r && Math.abs(dy) < 1.5;
	}
}
