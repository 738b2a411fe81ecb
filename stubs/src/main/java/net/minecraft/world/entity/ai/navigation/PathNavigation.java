// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Leads the mob in a straight line to a place or an entity, through its move control. */
public abstract class PathNavigation {
	protected final Mob f_26494_;
	protected final Level f_26495_;
	private Entity targetEntity;
	private double x, y, z, speed;
	private boolean active;

	protected PathNavigation(Mob mob, Level level) {
		this.f_26494_ = mob;
		this.f_26495_ = level;
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		this.targetEntity = null;
		this.x = x;
		this.y = y;
		this.z = z;
		this.speed = speed;
		active = true;
		return true;
	}

	public boolean m_5624_(Entity entity, double speed) {
		m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
		targetEntity = entity;
		return true;
	}

	public void m_26573_() {
		active = false;
		targetEntity = null;
	}

	public boolean m_26571_() {
		return !active;
	}

	public void m_7008_(boolean canFloat) {
	}

	/** Close enough: within the mob's reach of the target point (horizontally, and vertically when flying). */
	protected abstract boolean reached(double dx, double dy, double dz);

	public void m_7638_() {
		if (!active)
			return;
		if (targetEntity != null) {
			x = targetEntity.m_20185_();
			y = targetEntity.m_20186_();
			z = targetEntity.m_20189_();
		}
		if (reached(x - f_26494_.m_20185_(), y - f_26494_.m_20186_(), z - f_26494_.m_20189_())) {
			m_26573_();
			return;
		}
		f_26494_.m_21566_().m_6849_(x, y, z, speed);
	}
}
