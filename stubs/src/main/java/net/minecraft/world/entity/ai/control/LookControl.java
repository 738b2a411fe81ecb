// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Turns the mob's head toward what it was told to look at. */
public class LookControl {
	private final Mob mob;
	private double x, y, z;
	private boolean looking;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void m_148051_(Entity entity) {
		m_24960_(entity, 10, 40);
	}

	public void m_24960_(Entity entity, float yMax, float xMax) {
		x = entity.m_20185_();
		y = entity.m_20188_();
		z = entity.m_20189_();
		looking = true;
	}

	public void m_8128_() {
		if (!looking)
			return;
		looking = false;
		double dx = x - mob.m_20185_(), dy = y - mob.m_20188_(), dz = z - mob.m_20189_();
		mob.m_5616_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
		mob.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
	}
}
