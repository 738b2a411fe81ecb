// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

/** Opens doors on the mob's path; the stand-in's straight paths have no doors, so it never starts. */
public class OpenDoorGoal extends Goal {
	/**
	 * Ignores both arguments, unlike Minecraft, which keeps them.
	 */
	public OpenDoorGoal(Mob mob, boolean closeDoor) {
	}

	@Override
	public boolean m_8036_() {
		return false;
	}
}
