// Stand-in for Minecraft 1.20.1 that keeps only what the brains mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Walks the mob straight toward the wanted position: it turns to face it and sets its forward input. */
public class MoveControl {
	protected final Mob f_24974_;
	protected double f_24975_, f_24976_, f_24977_, f_24978_;
	protected boolean wanted;

	public MoveControl(Mob mob) {
		this.f_24974_ = mob;
	}

	public void m_6849_(double x, double y, double z, double speed) {
		f_24975_ = x;
		f_24976_ = y;
		f_24977_ = z;
		f_24978_ = speed;
		wanted = true;
	}

	public boolean m_24995_() {
		return wanted;
	}

	public void m_8126_() {
		if (!wanted) {
			f_24974_.f_20902_ = 0;
			return;
		}
		wanted = false;
		double dx = f_24975_ - f_24974_.m_20185_(), dz = f_24977_ - f_24974_.m_20189_(), dy = f_24976_ - f_24974_.m_20186_();
		if (dx * dx + dz * dz < 2.5E-7) {
			f_24974_.f_20902_ = 0;
			return;
		}
		float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
		f_24974_.m_146922_(yaw);
		f_24974_.f_20883_ = yaw;
		f_24974_.m_7910_((float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_)));
		f_24974_.f_20902_ = 1;
		if (dy > 0.5 && dx * dx + dz * dz < 1.0 && f_24974_.m_20096_())
			f_24974_.m_21569_().m_24901_();
	}
}
